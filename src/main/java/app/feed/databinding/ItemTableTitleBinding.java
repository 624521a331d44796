/*
 * Fills a TableLayout from a feed card: setItem stores the card and marks it dirty, and
 * executeBindings hands the card's items and card type to FeedCard.setPointsTableItems. The table
 * is itself the root, so mapBindings needs a single slot.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

public class ItemTableTitleBinding extends ItemBinding {

    // views
    @NonNull
    public final android.widget.TableLayout table;

    public ItemTableTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the TableLayout at index 0 is both the root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemTableTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.table = (android.widget.TableLayout) bindings[0];
        this.table.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 over the all-ones initial value, so the first pass fills
        // the table even before any item is set, with null items and type.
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
        // Only id 3, the item, is accepted; any other id returns false.
        if (3 == variableId) {
            setItem((FeedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1; with full rebind at 0x2, the 0x3 mask below matches either.
     */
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so a setItem running at the same time is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedCard item = mItem;
        java.util.List<FeedEntry> itemItems = null;
        java.lang.String itemCardType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves both items and card type null, and they are still passed to
                // the table setter below.
                if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                    // read item.cardType
                    itemCardType = item.getCardType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FeedCard.setPointsTableItems(this.table, itemItems, itemCardType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
