/*
 * Binds one cricket tab. The entry's value becomes the label text, its selected flag picks the
 * label color and the indicator's visibility, and a click on the tab area calls the tab listener
 * with the stored tab index. Setters record the entry, listener and index and set dirty bits, and
 * executeBindings redraws only what those bits cover. onPositionClick reads the listener and index
 * at click time, so changing those two needs no redraw.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnTabClickListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class ItemCricketTabBinding extends TabItemBinding3 implements PositionClickListener.PositionClickCallback {
  /**
   * Pending-change bits: 0x1 is the index, 0x2 the entry, 0x4 the listener and 0x8 a full refresh.
   * All bits are set until the constructor's invalidateAll leaves only 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout clickArea;

  @Nullable
  public final View.OnClickListener mCallback9;

  public ItemCricketTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemCricketTabBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // bindings[1] (the label) and bindings[2] (the indicator) go to the base class; bindings[0] is
    // the clickable area.
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
    this.clickArea = (LinearLayout) bindings[0];
    this.clickArea.setTag(null);
    this.label.setTag(null);
    this.indicator.setTag(null);
    setRootTag(root);
    // One listener instance is built once with this binding as its callback and is attached to the
    // click area on each full refresh.
    mCallback9 = new PositionClickListener(this, 1);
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
    if (12 == variableId) {
      setTabIndex((Integer) variable);
    }
    else if (13 == variableId) {
      setItem((FeedEntry) variable);
    }
    else if (9 == variableId) {
      setListener((OnTabClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTabIndex(@Nullable Integer Index) {
    this.mTabIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable FeedEntry Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnTabClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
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
    String itemValue = null;
    boolean itemSelected = false;
    int labelTextColor = 0;
    // The font is chosen only on a full refresh. Otherwise the value stays 0 and is never used,
    // because the font is applied under the same 0x8 check.
    int labelFontFamily = (dirtyFlags & 0x8L) != 0 ? R.font.roboto_regular : 0;

    // 0xa covers the entry bit and the full-refresh bit. With a null entry, the label text becomes
    // null and the unselected grey color is used.
    if ((dirtyFlags & 0xaL) != 0) {
      if (item != null) {
        // read item.selected
        itemSelected = item.getSelected();
        // read item.value
        itemValue = item.getValue();
      }
      if ((dirtyFlags & 0xaL) != 0) {
        if (itemSelected) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // read item.selected ? @color/cricket_feed_title : @color/cricket_feed_grey
      labelTextColor = getColorFromResource(label, itemSelected ? R.color.cricket_feed_title : R.color.cricket_feed_grey);
    }
    // Example: setTabIndex(2) alone gives dirtyFlags 0x1, which matches neither 0xa nor 0x8, so no
    // view changes. A later click still passes 2, because onPositionClick reads the field at that
    // point.
    if ((dirtyFlags & 0x8L) != 0) {
      this.clickArea.setOnClickListener(mCallback9);
      FeedCard.setFontFamily(this.label, labelFontFamily);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.label, itemValue);
      this.label.setTextColor(labelTextColor);
      FeedEntry.tabVisibility(this.indicator, itemSelected);
    }
  }

  @Override
  public final void onPositionClick(int _index_, View v0) {
    // localize variables for thread safety
    OnTabClickListener listener = mListener;
    // Fields are copied to locals once so the null check and the call use the same listener; with
    // no listener set, the click is ignored.
    Integer index = mTabIndex;
    boolean listenerNotNull = (listener) != (null);

    if (listenerNotNull) {
      listener.onTabClicked(v0, index);
    }
  }
  /* flag mapping
      flag 0 (0x1L): tabIndex
      flag 1 (0x2L): item
      flag 2 (0x4L): listener
      flag 3 (0x8L): null
      flag 4 (0x10L): item.selected ? @color/cricket_feed_title : @color/cricket_feed_grey
      flag 5 (0x20L): item.selected ? @color/cricket_feed_title : @color/cricket_feed_grey
    flag mapping end*/
}
