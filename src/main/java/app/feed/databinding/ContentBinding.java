/*
 * Abstract data-binding base holding four bindable values for a feed card item: the card, its
 * index, a target view and an action listener; subclasses implement the three nullable setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class ContentBinding extends ViewDataBinding {
  @Bindable
  public View targetView;

  @Bindable
  public FeedCard model;

  @Bindable
  public Integer index;

  @Bindable
  public OnMatchActionListener handler;

  /**
   * ViewDataBinding uses _localFieldCount to size its table of observed local fields.
   */
  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable FeedCard model);

  public abstract void setHandler(@Nullable OnMatchActionListener handler);

  public abstract void setPosition(@Nullable Integer position);
}
