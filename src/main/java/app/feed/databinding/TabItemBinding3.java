/*
 * Base binding for a tab item with a label and an indicator view. It holds the entry, the
 * tab-click listener and the tab index, which subclasses store through the three abstract setters
 * and use when rebinding or handling a click.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnTabClickListener;
import app.feed.cards.FeedEntry;

public abstract class TabItemBinding3 extends ViewDataBinding {
  @Bindable
  public FeedEntry mItem;

  @Bindable
  public OnTabClickListener mListener;

  @Bindable
  public Integer mTabIndex;

  /**
   * The subclass supplies the label and indicator from its mapped views.
   */
  public TabItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.indicator = indicator;
  }

  @NonNull
  public final TextView label;

  @NonNull
  public final View indicator;

  public abstract void setListener(@Nullable OnTabClickListener listener);

  public abstract void setTabIndex(@Nullable Integer tabIndex);

  public abstract void setItem(@Nullable FeedEntry item);
}
