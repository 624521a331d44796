/*
 * Binds an Interest to a clickable row with a thumbnail and a label. setItem, setPosition and
 * setClickHandler store their value, set a dirty bit, announce the property and schedule a rebind;
 * executeBindings then reloads the image, label text and bold state when the item or a full rebind
 * is pending. The row's single click listener calls back into onPositionClick, which forwards the
 * clicked view and current position to the click handler if one is set.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.listeners2.OnItemTouchListener;
import app.model.Interest;
import app.model.Thumbnail;
import app.feed.cards.FeedCard;
import app.ui.click.PositionClickListener;

import master.feed.news.video.R;

public class ItemInterestBinding2 extends ItemInterestBinding implements PositionClickListener.PositionClickCallback {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback35;

    public ItemInterestBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root row at 0, thumbnail at 1 and label at 2, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemInterestBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit 0x8 before the first pass.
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
        // Ids 12, 6 and 9 select position, item and click handler; any other id returns false and
        // changes nothing.
        if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setItem((Interest) variable);
        }
        else if (9 == variableId) {
            setClickHandler((OnItemTouchListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Item uses bit 0x2 here (position has 0x1), so the 0xa mask in executeBindings means item or
     * full rebind.
     */
    @Override
    public void setItem(@Nullable Interest Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 triggers no view update; onPositionClick reads the field when a click happens.
     */
    @Override
    public void setClickHandler(@Nullable OnItemTouchListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x1 likewise changes no view; a new position is picked up by the next click.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent setter's bit is either in this pass or
        // kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interest item = this.item;
        java.lang.String itemThumbnailsXxxhdpi = null;

        boolean itemSelected = false;
        Thumbnail itemThumbnails = null;
        int fontFamily = 0;
        java.lang.String itemLabel = null;

        // Example: after setItem alone the flags are 0x2, and 0x2 & 0xa is nonzero, so image and
        // text are refreshed while font and listener are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.thumbnails
                    itemThumbnails = item.getThumbnails();
                    // read item.label
                    itemLabel = item.getLabel();
                }


                // A null item or thumbnails object leaves the URL null, and a null item also
                // leaves the label null and selected false; the views still receive these values.
                if (itemThumbnails != null) {
                    // read item.thumbnails.xxxhdpi
                    itemThumbnailsXxxhdpi = itemThumbnails.getXxxhdpi();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                fontFamily = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The xxxhdpi URL is passed with false as the third argument; label text and bold
            // state both come from the same item.
            Interest.loadImage(this.thumbnail, itemThumbnailsXxxhdpi, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
            Interest.setBold(this.label, itemSelected);
        }
        // The click listener and font do not depend on the item, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback35);
            FeedCard.setFontFamily(this.label, fontFamily);
        }
    }
    /**
     * sourceId is not checked; with no click handler the click does nothing, and a null position
     * is passed through as is.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = this.position;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        OnItemTouchListener clickHandler = this.clickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onItemTouch(callbackArg_0, position);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): item
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
