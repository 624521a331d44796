/*
 * Binds a crypto watchlist row made of a root LinearLayout and three text views passed to the
 * superclass; only the first text view gets data, the coin symbol of the bound FeedEntry. Setters
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits and updates only the views that the set bits touch. Fonts are applied
 * only on a full invalidation, so they are set once after construction and not on every entry
 * change.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.cards.FeedCard;
import master.feed.news.video.R;

public class ItemCryptoWatchlistBinding extends FeedStatsBaseBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work even before the
     * constructor's invalidateAll narrows it to the full-rebind bit 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemCryptoWatchlistBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the tagged views: slot 0 is the root layout and
        // slots 1 to 3 are the text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemCryptoWatchlistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 7 is the entry. Id 12 is the position, which returns true so the caller sees it as
        // accepted, but its value is dropped. Any other id returns false.
        if (7 == variableId) {
            setEntry((app.feed.cards.FeedEntry) variable);
        }
        else if (12 == variableId) {
            // position is accepted but not bound by this layout
            java.lang.Integer position = (java.lang.Integer) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable app.feed.cards.FeedEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // not bound by this layout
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
        app.feed.cards.FeedEntry entry = mEntry;
        java.lang.String entryCoinSymbol = null;
        int javaLangObjectRAndroidStringRobotoRegular = 0;

        // Mask 0x5 covers entry or full rebind. Example: after setEntry alone the snapshot is 0x1,
        // so the symbol is read again, while the font block (0x1 & 0x4 == 0) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entry != null) {
                    // read entry.coinSymbol
                    entryCoinSymbol = entry.getCoinSymbol();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read @font/roboto_regular
                javaLangObjectRAndroidStringRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            FeedCard.setFontFamily(this.primaryText, javaLangObjectRAndroidStringRobotoRegular);
            FeedCard.setFontFamily(this.secondaryText, javaLangObjectRAndroidStringRobotoRegular);
            FeedCard.setFontFamily(this.tertiaryText, javaLangObjectRAndroidStringRobotoRegular);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, entryCoinSymbol);
        }
    }
    /* flag mapping
        0x1L: entry
        0x4L: invalidate all
    flag mapping end*/
}
