/*
 * An abstract data binding over three text views and a bindable feed entry. It declares setters
 * for the entry and a position, which subclasses must implement.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedEntry;

public abstract class FeedStatsBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Holds the entry passed to a subclass's setEntry. The position setter has no matching field
   * here, so where it is stored is up to each subclass.
   */
  @Bindable
  public FeedEntry mEntry;

  public FeedStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public abstract void setEntry(@Nullable FeedEntry entry);

  public abstract void setPosition(@Nullable Integer position);
}
