/*
 * An abstract data binding with one link container view and a bindable FeedCard. A subclass
 * implements setFeedGroup to store the card and refresh the container.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class CryptoLinksBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linksContainer;

  /**
   * The subclass's setFeedGroup writes this field and also sets a dirty bit. Assigning the field
   * directly skips that bit, so no rebind follows.
   */
  @Bindable
  public FeedCard mFeedGroup;

  public CryptoLinksBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linksContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linksContainer = linksContainer;
  }

  public abstract void setFeedGroup(@Nullable FeedCard feedGroup);
}
