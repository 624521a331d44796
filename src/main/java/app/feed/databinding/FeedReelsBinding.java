/*
 * Binds a FeedCard section to a reel list inside a NestedScrollableHost. setSection, or
 * setVariable with id 3, stores the card in the inherited section field and sets dirty bit 0x1.
 * executeBindings then passes the card's items to FeedCard.setFeedReels for the RecyclerView.
 * mDirtyFlags, read and cleared under the lock on this, decides whether a pass does any work. Bit
 * 0x2 comes from invalidateAll, which the constructor calls so the list is bound once even before
 * a section arrives.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedReelsBinding extends ItemSectionBinding  {

    @NonNull
    public final com.calvetec.newsfeedsdk.utils.NestedScrollableHost reelsHost;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView reelsList;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets the value to 2.
     */
    public long mDirtyFlags = -1L;
    public FeedReelsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: index 0 is the root host and index 1 the RecyclerView inside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.reelsHost = (com.calvetec.newsfeedsdk.utils.NestedScrollableHost) bindings[0];
        this.reelsHost.setTag(null);
        this.reelsList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.reelsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-rebind bit 0x2, which the 0x3 masks in executeBindings include.
                mDirtyFlags = 2L;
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
        // Only id 3 is handled; any other id is reported as not set by returning false.
        if (3 == variableId) {
            setSection((app.feed.cards.FeedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable app.feed.cards.FeedCard Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are notified first; the views themselves are refreshed later, in
        // the scheduled executeBindings, not during this call.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.cards.FeedCard Section = section;
        java.util.List<app.feed.cards.FeedEntry> SectionFeedReels1 = null;

        // After setSection the flags are 0x1, and 0x1 & 0x3 is nonzero. The items are read only
        // when the section is non-null; otherwise null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Section != null) {
                // read Section.items
                SectionFeedReels1 = Section.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.feed.cards.FeedCard.setFeedReels(this.reelsList, SectionFeedReels1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}
