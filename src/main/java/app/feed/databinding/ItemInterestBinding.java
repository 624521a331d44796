/*
 * Abstract data-binding base for an interest item: it keeps the thumbnail image view and label
 * text view that a subclass passes to the constructor, plus three bindable values, the interest, a
 * touch handler and a position, whose nullable setters the subclass implements to store them and
 * update the views.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnItemTouchListener;
import app.model.Interest;

public abstract class ItemInterestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView label;

  @Bindable
  public Interest item;

  @Bindable
  public OnItemTouchListener clickHandler;

  @Bindable
  public Integer position;

  public ItemInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, TextView label) {
    // The parent constructor runs first; the two views are then stored as non-null final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.label = label;
  }

  public abstract void setItem(@Nullable Interest item);

  public abstract void setClickHandler(@Nullable OnItemTouchListener clickHandler);

  public abstract void setPosition(@Nullable Integer position);
}
