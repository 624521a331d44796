/*
 * Binds a FeedCard to a crypto list layout. setReels, or setVariable with id 3, stores the card
 * and marks it dirty. requestRebind then schedules executeBindings, which hands the card's items
 * and card type to FeedCard.setCryptoItems for the RecyclerView. mDirtyFlags, guarded by the lock
 * on this, is the shared state: bit 0x1 means the card changed and bit 0x2 means a full rebind.
 * The constructor ends with invalidateAll, so the first pass runs even when no card is set.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CryptoItemsBinding extends CryptoItemsBase  {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cryptoList;
    @NonNull
    public final android.widget.LinearLayout layout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public CryptoItemsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root LinearLayout and index 1 the RecyclerView; the setTag(null) calls
        // that follow clear the tags mapBindings used to find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.cryptoList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.cryptoList.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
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
        // Id 3 is the only variable this layout accepts; any other id returns false, so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setReels((app.feed.cards.FeedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReels(@Nullable app.feed.cards.FeedCard Reels) {
        this.mReels = Reels;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit 0x2 intact instead of overwriting it.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass marks its change for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.cards.FeedCard reels = mReels;
        java.lang.String cryptoItemsCardType = null;
        java.util.List<app.feed.cards.FeedEntry> cryptoItemsItems = null;

        // Mask 0x3 covers both a card change and a full rebind. After invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 is nonzero, so the list is bound even if no card was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (reels != null) {
                // read reels.cardType
                cryptoItemsCardType = reels.getCardType();
                // read reels.items
                cryptoItemsItems = reels.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null card both arguments are null and are still passed, so setCryptoItems
            // receives the empty state as well.
            app.feed.cards.FeedCard.setCryptoItems(this.cryptoList, cryptoItemsItems, cryptoItemsCardType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reels
        flag 1 (0x2L): null
    flag mapping end*/
}
