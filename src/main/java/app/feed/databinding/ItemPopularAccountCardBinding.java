/*
 * Binds a card of popular accounts by passing the card's entry list, together with the
 * RecyclerView, to FeedCard.setPopularAccounts. setItem stores the card, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and forwards the
 * list when the card changed or on a full refresh.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.newsfeedsdk.utils.NestedScrollableHost;

import java.util.List;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

public class ItemPopularAccountCardBinding extends CardDataBinding {
  @NonNull
  public final NestedScrollableHost mboundView0;

  @NonNull
  public final RecyclerView accountList;

  /**
   * Pending-change bits: 0x1 is the card and 0x2 a full refresh. All bits start set until the
   * constructor's invalidateAll leaves 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemPopularAccountCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemPopularAccountCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // bindings[0] is the scrollable host at the root and bindings[1] the list.
    this.mboundView0 = (NestedScrollableHost) bindings[0];
    this.mboundView0.setTag(null);
    this.accountList = (RecyclerView) bindings[1];
    this.accountList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Variable id 3 carries the FeedCard; other ids are rejected with false.
    if (3 == variableId) {
      setItem((FeedCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FeedCard Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
    FeedCard item = mItem;
    List<FeedEntry> itemItems = null;

    // Either bit forwards the list. A null card forwards null, which also happens on the first
    // pass if no card was set before it runs.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.items
        itemItems = item.getItems();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      FeedCard.setPopularAccounts(this.accountList, itemItems);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
