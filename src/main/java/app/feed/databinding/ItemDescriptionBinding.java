/*
 * Data binding that shows text for a FeedCard in one TextView. setItem stores the card, sets dirty
 * bit 0x1 and requests a rebind, while construction and invalidateAll set bit 0x2. Whenever either
 * bit is set, executeBindings reads the id of the card's first entry and passes it to
 * FeedCard.setDescription. The font is applied only on a pass where bit 0x2 is set.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import master.feed.news.video.R;

public class ItemDescriptionBinding extends TopicItemBinding {

    @NonNull
    public final android.widget.TextView descriptionText;

    public ItemDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Only one slot is mapped, and slot 0 is the description view, so the array is indexed
        // directly and not kept.
        this.descriptionText = (android.widget.TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.descriptionText.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // This sets only 0x2, yet executeBindings tests 0x3, so the first pass also runs
                // the item path while mItem is null and passes null to setDescription.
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
        // Id 3 is the variable this class treats as item; any other id is rejected by returning
        // false.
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
        // Notifies property id 3, the same id setVariable accepts, before scheduling the rebind.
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
        String firstEntryId = null;
        java.util.List<app.feed.cards.FeedEntry> itemItems = null;
        app.feed.cards.FeedEntry firstEntry = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.cards.FeedCard item = mItem;
        int descriptionTextTypeface = 0;

        // Each step guards for null, so a null card, a null items list or an empty list all leave
        // firstEntryId null. Example: for a card whose items list is empty, getFromList returns
        // null at index 0, so setDescription receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read item
                    itemItems = ((item != null) ? item.getItems() : null);


                    // read item.items.get(0)
                    firstEntry = ((itemItems != null) ? getFromList(itemItems, 0) : null);


                    // read item.items.get(0).id
                    firstEntryId = ((firstEntry != null) ? firstEntry.getId() : null);
        }
        // The font is tied to bit 0x2, so a setItem call alone (bit 0x1) rebinds the text without
        // reapplying the font.
        if ((dirtyFlags & 0x2L) != 0) {

            descriptionTextTypeface = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.descriptionText, descriptionTextTypeface);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.feed.cards.FeedCard.setDescription(this.descriptionText, firstEntryId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
