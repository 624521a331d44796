/*
 * Binds a FeedEntry to a row showing a thumbnail image and an interest title. setItem stores the
 * entry, sets dirty bit 1 and requests a rebind; invalidateAll instead sets bit 2, which also
 * drives the font setup. executeBindings snapshots and clears the flags under the lock, then reads
 * the entry outside it and writes only the views whose bits are set.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import master.feed.news.video.R;

import app.model.Thumbnail;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

public class ItemFeedInterestBinding extends ItemDataBinding {

    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind. The initial -1 is overwritten by
     * the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemFeedInterestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 the root LinearLayout, 1 the thumbnail, 2 the
        // title. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFeedInterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedEntry item = mItem;
        String stringValue = null;
        Thumbnail itemThumbnails = null;
        String itemInterest = null;
        int fontRes = 0;

        // Mask 3 covers both bits, so a full rebind also re-reads the item. For example, after
        // setItem alone the flags are 1: this block runs, but the font block tested with mask 2 is
        // skipped.
        if ((dirtyFlags & 3) != 0) {
            // With a null item or null thumbnails, the image URL and title stay null and are still
            // passed to the views below.
            if (item != null) {
                // read item.thumbnails
                itemThumbnails = item.getThumbnails();
                // read item.interest
                itemInterest = item.getInterest();
            }

            if (itemThumbnails != null) {
                // read item.thumbnails.xxxhdpi
                stringValue = itemThumbnails.getXxxhdpi();
            }
        }

        if ((dirtyFlags & 2) != 0) {
            fontRes = R.font.roboto_regular;
        }

        if ((dirtyFlags & 3) != 0) {
            FeedEntry.setImage(this.thumbnail, stringValue);
            TextViewBindingAdapter.setText(this.titleText, itemInterest);
        }
        if ((dirtyFlags & 2) != 0) {
            FeedCard.setFontFamily(this.titleText, fontRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the item variable id, matching notifyPropertyChanged(7) in setItem; any other id
        // returns false.
        if (7 == variableId) {
            setItem((FeedEntry) variable);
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
