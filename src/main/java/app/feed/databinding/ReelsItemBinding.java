/*
 * Binds one reels list row by mapping the inflated views and holding an item, a position and a
 * listener. Each setter, or setVariable by numeric id, stores its value, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and updates only the
 * views they cover. A click on the root layout reaches onPositionClick through
 * PositionClickListener, which hands the view and the current position to the listener.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnItemDragListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import master.feed.news.video.R;

public class ReelsItemBinding extends ReelsItemBindingBase implements PositionClickListener.PositionClickCallback {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the layout ids of four views to slots 7 to 10 of the bindings array; slots 0 to 6 are
    // filled from views that carry data-binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reelsLayout, 7);
    sViewsWithIds.put(R.id.cvProfilePic, 8);
    sViewsWithIds.put(R.id.rlImage, 9);
    sViewsWithIds.put(R.id.reels_company_logo, 10);
  }
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView publisherName;
  @Nullable
  public final View.OnClickListener clickCallback;

  public ReelsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ReelsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false. Each slot index must match its cast type, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (CardView) bindings[8]
      , (CircleImageView) bindings[2]
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[10]
      , (FrameLayout) bindings[7]
      , (AppCompatTextView) bindings[4]
      , (TextView) bindings[5]
      , (RelativeLayout) bindings[9]
      , (AppCompatTextView) bindings[3]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.publisherName = (TextView) bindings[6];
    this.publisherName.setTag(null);
    this.profileImage.setTag(null);
    this.reelsCompanyLogo.setTag(null);
    this.reelsLayout.setTag(null);
    this.tvPublishedDate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Created once and reused; the 1 comes back as sourceId, which onPositionClick ignores.
    clickCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  // Forwards a click on the root layout to the listener together with the bound position.
  @Override
  public final void onPositionClick(int sourceId, View view) {
    // Reads the fields at click time, so a position or listener set after binding still takes
    // effect; a null position is passed on as null.
    Integer position = mPosition;
    OnItemDragListener listener = mListener;
    if (listener != null) {
      listener.onItemDrag(view, position);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone makes executeBindings redo every view update, so it can replace any pending
      // bits.
      mDirtyFlags = 8L;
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
      // The ids 7, 12 and 9 match the ones the setters pass to notifyPropertyChanged; any other id
      // returns false, and a value of the wrong type throws ClassCastException.
      if (7 == variableId) {
        setItem((FeedEntry) variable);
      }
      else if (12 == variableId) {
        setPosition((Integer) variable);
      }
      else if (9 == variableId) {
        setListener((OnItemDragListener) variable);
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
      // Bits are 0x1 item, 0x2 position, 0x4 listener and 0x8 full refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnItemDragListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter running during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedEntry item = mItem;
    int fontResId = 0;
    String itemPublisherName = null;
    String itemPublisherProfilePic = null;
    String itemMediaListGet0 = null;
    String itemContentDescription = null;
    String itemContentTitle = null;

    // 0x9 covers item or full refresh. After only setItem, dirtyFlags is 0x1 and 0x1 & 0x9 is
    // nonzero, so text and images update; after only setPosition it is 0x2 and nothing here runs.
    if ((dirtyFlags & 0x9L) != 0) {
                FeedContent item_Content = null;
                List<String> item_MediaList = null;

                if (item != null) {
                    // read item.publisherProfilePic
                    itemPublisherProfilePic = item.getPublisherProfilePic();
                    // read item.publisherName
                    itemPublisherName = item.getPublisherName();
                    // read item.content
                    item_Content = item.getContent();
                }

                // A null item or content leaves these strings null, and they reach the views as
                // null.
                if (item_Content != null) {
                    // read item.content.mediaList
                    item_MediaList = item_Content.getMediaList();
                    // read item.content.description
                    itemContentDescription = item_Content.getDescription();
                    // read item.content.title
                    itemContentTitle = item_Content.getTitle();
                }

                if (item_MediaList != null) {
                    // read item.content.mediaList[0]
                    itemMediaListGet0 = ViewDataBinding.getFromList(item_MediaList, 0);
                }
        }
    if ((dirtyFlags & 0x8L) != 0) {
            fontResId = R.font.roboto_regular;
    }
        // Runs only on a full refresh, so the click listener and fonts are set once, not on every
        // item change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
            FeedCard.setFontFamily(this.publisherName, fontResId);
            FeedCard.setFontFamily(this.reelsLayout, fontResId);
            FeedCard.setFontFamily(this.tvPublishedDate, fontResId);
            FeedCard.setFontFamily(this.tvTitle, fontResId);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.publisherName, itemPublisherName);
            FeedEntry.setImage(this.profileImage, itemPublisherProfilePic, itemPublisherName, R.id.cvProfilePic);
            FeedEntry.setImage(this.reelsCompanyLogo, itemMediaListGet0);
            FeedCard.setTitle(this.reelsLayout, itemContentTitle, itemContentDescription);
        }
  }
  /**
   * Starts at -1, all bits set; the constructor's invalidateAll then replaces it with 8.
   */
  public long mDirtyFlags = -1L;
}
