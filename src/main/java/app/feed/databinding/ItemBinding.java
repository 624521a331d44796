/*
 * Abstract base for a binding whose one variable is a FeedCard held in the bindable mItem;
 * subclasses supply setItem, and the constructor passes everything straight to ViewDataBinding.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class ItemBinding extends ViewDataBinding {
  @Bindable
  public FeedCard mItem;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FeedCard item);
}
