/*
 * Binds an ad slot. A FeedCard and a title are stored through setters that mark dirty bits and
 * request a rebind; executeBindings later hands the container, the title and the id of the card's
 * first entry to FeedCard.loadAd. A full invalidation also sets the label's font. The mDirtyFlags
 * bit field, guarded by this object's lock, is the only state the setters and executeBindings
 * share.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import master.feed.news.video.R;

public class ItemAdLayoutBinding extends FeedCategoryBinding {
  /**
   * Bit field of pending changes: 0x1 is the card, 0x2 the title and 0x4 a full refresh. All bits
   * are set until the constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatTextView label;

  public ItemAdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemAdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // bindings[0] is the root container and bindings[1] the label, the two views mapBindings was
    // asked to find.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.label = (AppCompatTextView) bindings[1];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean set = true;
    switch (variableId) {
      case 3:
        setFeedCategory((FeedCard) variable);
        break;
      case 1:
        setTitle((String) variable);
        break;
      default:
        set = false;
        break;
    }
    return set;
  }

  @Override
  public void setFeedCategory(@Nullable FeedCard feedCategory) {
    this.mFeedCategory = feedCategory;
    synchronized (this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {}
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setter running at the same time
      // either lands in this pass or leaves its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedCard feedCategory = mFeedCategory;
    String title = mTitle;
    int labelFontFamily = 0;
    String firstItemId = null;

    if ((dirtyFlags & 0x7) != 0) {
      List<FeedEntry> feedCategoryItems;
      FeedEntry firstItem;
      if (feedCategory != null) {
        // read feedCategory.items
        feedCategoryItems = feedCategory.getItems();
      } else {
        feedCategoryItems = null;
      }
      if (feedCategoryItems != null) {
        // read feedCategory.items[0]
        firstItem = getFromList(feedCategoryItems, 0);
      } else {
        firstItem = null;
      }
      if (firstItem != null) {
        // read feedCategory.items[0].id
        firstItemId = firstItem.getId();
      }
    }
    if ((dirtyFlags & 0x4) != 0) {
      labelFontFamily = R.font.roboto_regular;
    }
    // Any of the three bits reloads the ad. For example, setTitle alone gives dirtyFlags 0x2: 0x2
    // & 0x7 is nonzero, so the ad reloads, while 0x2 & 0x4 is zero, so the font is left as is.
    if ((dirtyFlags & 0x7) != 0) {
      FeedCard.loadAd(this.container, title, firstItemId);
    }
    if ((dirtyFlags & 0x4) != 0) {
      FeedCard.setFontFamily(this.label, labelFontFamily);
    }
  }

  // flag mapping
  //   flag 0 (0x1L): feedCategory
  //   flag 1 (0x2L): title
  //   flag 2 (0x4L): null
  // flag mapping end
}
