/*
 * Abstract data binding for a text list row, keeping the title and subtitle views and a bindable
 * FeedEntry item that a concrete subclass fills in.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedEntry;

/**
 * An abstract base class for accessing bound variables from an Android view.
 */
public abstract class ItemTextBinding extends ViewDataBinding {

  @Bindable
  public FeedEntry item;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * No field here holds position; the implementing class decides where it is kept and how it is
   * used.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItem(@Nullable FeedEntry item);
}
