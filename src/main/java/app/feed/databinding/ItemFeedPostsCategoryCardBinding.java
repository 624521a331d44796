/*
 * Binds a card whose root view is a RecyclerView and passes the entries of the bound FeedCard to
 * FeedCard.setFeedPostsCategory. setItem marks bit 0x1, while the constructor and invalidateAll
 * mark 0x2, the full-rebind bit. executeBindings reads and clears both and reapplies the list when
 * either is set.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

import java.util.List;

public class ItemFeedPostsCategoryCardBinding extends SimpleBaseBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public ItemFeedPostsCategoryCardBinding(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // One slot and no id map: the root itself is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemFeedPostsCategoryCardBinding(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setItem((FeedCard) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(@Nullable FeedCard item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the setters' lock, so an item set during the
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        List<FeedEntry> items = null;
        FeedCard item1 = this.mItem;

        // 0x3 means item or full rebind. With no item the list stays null and is still passed on,
        // so the helper also receives the unbound case.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item1 != null) {
                items = item1.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            FeedCard.setFeedPostsCategory(this.recyclerView, items);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting 0x2 alone still triggers the list pass, because the mask 0x3 contains it.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
