/*
 * Binds a trending post card. The entry's content title and description go to FeedCard.setTitle,
 * the first media entry to the image and the update time to a text view. A click on the card area
 * reports the stored index to the detail listener. Setters store the entry, index and listener and
 * set dirty bits, and executeBindings redraws only the entry-driven views. onPositionClick reads
 * the index and listener when clicked, so those two setters need no redraw.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.feed.listeners2.OnItemClickListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;

public class ItemTrendingPostCardBinding extends ItemDetailDataBinding implements PositionClickListener.PositionClickCallback {
  /**
   * Pending-change bits: 0x1 is the entry, 0x2 the index, 0x4 the listener and 0x8 a full refresh.
   * All bits are set until the constructor's invalidateAll leaves 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView updatedText;

  @Nullable
  public final View.OnClickListener mCallback10;

  public ItemTrendingPostCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemTrendingPostCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The title view is bindings[3] and lives in the base class; the other four slots are the
    // card, click area, image and update text.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3]);
    this.titleText.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.clickArea = (LinearLayout) bindings[1];
    this.clickArea.setTag(null);
    this.image = (AppCompatImageView) bindings[2];
    this.image.setTag(null);
    this.updatedText = (TextView) bindings[4];
    this.updatedText.setTag(null);
    setRootTag(root);
    // Built once and attached to the click area only on a full refresh; no setter replaces this
    // listener object.
    mCallback10 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      setItem((FeedEntry) variable);
    }
    else if (12 == variableId) {
      setIndex((Integer) variable);
    }
    else if (9 == variableId) {
      setDetail((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FeedEntry Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setDetail(@Nullable OnItemClickListener Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setIndex(@Nullable Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedEntry item = mItem;
    String contentTitle = null;
    String contentDescription = null;
    String firstMedia = null;
    String itemUpdated_at = null;

    // 0x9 is the entry bit plus the full-refresh bit. Each nested read is guarded, so a null
    // entry, null content or null media list leaves the matching values null.
    if ((dirtyFlags & 0x9L) != 0) {
      FeedContent itemContent = null;
      List<String> contentMediaList = null;

      if (item != null) {
        // read item.updated_at
        itemUpdated_at = item.getUpdated_at();
        // read item.content
        itemContent = item.getContent();
      }
      if (itemContent != null) {
        // read item.content.mediaList
        contentMediaList = itemContent.getMediaList();
        // read item.content.description
        contentDescription = itemContent.getDescription();
        // read item.content.title
        contentTitle = itemContent.getTitle();
      }
      // An empty media list also yields null from getFromList, so the image receives null.
      if (contentMediaList != null) {
        // read item.content.mediaList[0]
        firstMedia = getFromList(contentMediaList, 0);
      }
    }
    // Example: setIndex(4) alone gives dirtyFlags 0x2. Both 0x2 & 0x9 and 0x2 & 0x8 are zero, so
    // no view changes, and a later click passes 4.
    if ((dirtyFlags & 0x9L) != 0) {
      FeedCard.setTitle(this.titleText, contentTitle, contentDescription);
      FeedEntry.setImage(this.image, firstMedia);
      TextViewBindingAdapter.setText(this.updatedText, itemUpdated_at);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.clickArea.setOnClickListener(mCallback10);
    }
  }

  @Override
  public final void onPositionClick(int id, View view0) {
    // localize variables for thread safety
    Integer index = mIndex;
    // Copied to locals once so the null check and the call see the same listener; without a
    // listener, the click does nothing.
    OnItemClickListener detail = mDetail;
    boolean detailNotNull = (detail) != (null);

    if (detailNotNull) {
      detail.onItemClick(view0, index);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): index
      flag 2 (0x4L): detail
      flag 3 (0x8L): null
    flag mapping end*/
}
