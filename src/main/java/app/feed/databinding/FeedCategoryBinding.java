/*
 * Base binding for a feed category layout built around one LinearLayout container. Subclasses
 * store a FeedCard and a title in the two bindable fields through the abstract setters, and their
 * own rebind decides how those values reach the container.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class FeedCategoryBinding extends ViewDataBinding {
  @Bindable
  public FeedCard mFeedCategory;

  @Bindable
  public String mTitle;

  public FeedCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public final LinearLayout container;

  public abstract void setTitle(@Nullable String title);

  public abstract void setFeedCategory(@Nullable FeedCard feedCategory);
}
