/*
 * Data binding that hands a FeedCard's entry list to a RecyclerView. It maps two views: a
 * NestedScrollableHost and the RecyclerView. setItem stores the card, sets bit 0x1 and requests a
 * rebind, while construction and invalidateAll set bit 0x2. executeBindings runs on either bit and
 * calls FeedCard.setFeedVideosHorizontal with the list.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFeedVideosHorizontalCardBinding extends VideoItemBinding {

    @NonNull
    public final com.calvetec.newsfeedsdk.utils.NestedScrollableHost videoHost;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoList;

    public ItemFeedVideosHorizontalCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // The array has two slots: index 0 is the host and index 1 is the list.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.videoHost = (com.calvetec.newsfeedsdk.utils.NestedScrollableHost) bindings[0];
        this.videoHost.setTag(null);
        this.videoList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.videoList.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, so the first pass
                // calls setFeedVideosHorizontal with a null list before any card is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only id 3 is handled; returning false for any other id tells the caller this binding has
        // no such variable.
        if (3 == variableId) {
            setItem((app.feed.cards.FeedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.feed.cards.FeedCard Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id 3 that setVariable accepts, then schedules the rebind that will
        // read the new card's items.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.util.List<app.feed.cards.FeedEntry> itemItems = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.cards.FeedCard item = mItem;

        // A null card yields a null list, and the list is passed on whole, whether it is empty or
        // not.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read item
                    itemItems = ((item != null) ? item.getItems() : null);
        }
        // No work is tied to bit 0x2 alone here; both bits lead to the same single call.
        if ((dirtyFlags & 0x3L) != 0) {

            app.feed.cards.FeedCard.setFeedVideosHorizontal(this.videoList, itemItems);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
