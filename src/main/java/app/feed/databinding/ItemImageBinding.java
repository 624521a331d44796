/*
 * Abstract data binding for an image item: it fixes the type of each bindable variable and keeps
 * the single icon view, while a concrete subclass must supply the three setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

/**
 * An abstract base class for accessing bound variables from an Android view.
 */
public abstract class ItemImageBinding extends ViewDataBinding {

  @Bindable
  public Integer count;
  @NonNull
  public final AppCompatImageView iconView;
  @Bindable
  public FeedCard section;
  @Bindable
  public OnMatchActionListener user;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setSection(@Nullable FeedCard section);

  public abstract void setUser(@Nullable OnMatchActionListener user);
}
