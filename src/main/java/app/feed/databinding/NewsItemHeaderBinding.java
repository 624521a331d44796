/*
 * An abstract data binding for an entry header with an icon, two text views and a badge. It
 * declares a bindable entry, position and long-click listener, which subclasses set through the
 * three abstract setters.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnItemLongClickListener;
import app.feed.cards.FeedEntry;

public abstract class NewsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatTextView badgeView;

  @Bindable
  public OnItemLongClickListener mFilter;

  @Bindable
  public FeedEntry mEntry;

  /**
   * Boxed Integer, so it stays null until a position is set rather than defaulting to zero.
   */
  @Bindable
  public Integer mPosition;

  public NewsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatImageView iconView, TextView titleView, TextView subtitleView,
      AppCompatTextView badgeView) {
    // The local field count tells ViewDataBinding how many observable fields it tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
  }

  public abstract void setEntry(@Nullable FeedEntry entry);

  public abstract void setFilter(@Nullable OnItemLongClickListener filter);

  public abstract void setPosition(@Nullable Integer position);
}
