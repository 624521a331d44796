/*
 * Base binding for a language row that holds one bindable FeedEntry; subclasses store it through
 * setItem and decide, when they rebind, which views it fills.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedEntry;

public abstract class LanguageBinding extends ViewDataBinding {
  @Bindable
  public FeedEntry mItem;

  public LanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FeedEntry item);
}
