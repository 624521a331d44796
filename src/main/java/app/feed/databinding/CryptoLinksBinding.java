/*
 * Binds the links of a FeedCard's first entry into a LinearLayout. setFeedGroup stores the card,
 * sets a dirty bit under the instance lock and asks for a rebind. executeBindings later takes and
 * clears the bits under the same lock and walks from the card to its items, the first entry and
 * that entry's links. It hands the result, which may be null, to FeedCard.setCryptoLinks. The
 * constructor and invalidateAll force a full rebind by setting the invalidation bit.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

import java.util.List;

public class CryptoLinksBinding extends CryptoLinksBaseBinding  {

    // dirty flag
    public long mDirtyFlags = -1L;

    public CryptoLinksBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings fills a one-slot array. Slot 0 holds the container view, which the private
        // constructor casts to LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CryptoLinksBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        // Clears the layout's binding tag from the view once it has been mapped.
        this.linksContainer.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Dirty bits: 0x1 means the card changed and 0x2 means full invalidation. The field
            // starts at -1 (all bits set), and this line narrows it to 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setFeedGroup(@Nullable FeedCard feedGroup) {
        this.mFeedGroup = feedGroup;
        synchronized (this) {
            // The lock makes this OR atomic with the take-and-clear in executeBindings, so a card
            // set during a rebind still triggers the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<FeedEntry> feedGroupItems = null;
        FeedEntry feedGroupItems0 = null;
        FeedCard feedGroup = mFeedGroup;
        FeedEntry.Links feedGroupItems0Links = null;

        // Mask 0x3 re-reads the links on either a new card or a full invalidation. getFromList
        // returns null for a null or empty item list, so a card with no items passes null links to
        // setCryptoLinks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (feedGroup != null) {
                // read feedGroup.items
                feedGroupItems = feedGroup.getItems();
            }

            feedGroupItems0 = ViewDataBinding.getFromList(feedGroupItems, 0);

            if (feedGroupItems0 != null) {
                // read feedGroup.items[0].links
                feedGroupItems0Links = feedGroupItems0.getLinks();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FeedCard.setCryptoLinks(this.linksContainer, feedGroupItems0Links);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the same id setFeedGroup reports through notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setFeedGroup((FeedCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
