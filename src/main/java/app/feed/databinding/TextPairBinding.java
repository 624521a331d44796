/*
 * Shows a CryptoSearchItem's coin name and symbol in two text views and sets their font.
 * setDetails, or setVariable with id 7, stores the item and sets dirty bit 0x1; invalidateAll,
 * called by the constructor, sets bit 0x4. executeBindings copies and clears the flags under the
 * lock, then uses mask 0x5 to rebind the texts and 0x4 alone to reapply roboto_regular. A new item
 * therefore updates the text without touching the font. Id 12 goes to setCount, which stores
 * nothing and schedules nothing.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class TextPairBinding extends TextPairBase  {

    @NonNull
    public final android.widget.LinearLayout container;

    public long mDirtyFlags = -1L;
    public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks 0x5 and 0x4 include it, so the first pass
                // binds the texts and the fonts.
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
        // Ids 7 and 12 both return true; any other id returns false.
        if (7 == variableId) {
            setDetails((app.feed.adapter.CryptoSearchItem) variable);
        }
        else if (12 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable app.feed.adapter.CryptoSearchItem Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Setting bit 0x1 leaves 0x4 as it is, so a details change that arrives before the
            // first pass does not cancel the font step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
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
        app.feed.adapter.CryptoSearchItem details = mDetails;
        java.lang.String detailsCoinName = null;
        java.lang.String detailsCoinSymbol = null;

        // For example, flags of 0x1 after setDetails give 0x1 & 0x5 nonzero, so name and symbol
        // are read; 0x1 & 0x4 is zero, so the font block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (details != null) {
                // read details.coinName
                detailsCoinName = details.getCoinName();
                // read details.coinSymbol
                detailsCoinSymbol = details.getCoinSymbol();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            app.feed.cards.FeedCard.setFontFamily(this.firstText, R.font.roboto_regular);
            app.feed.cards.FeedCard.setFontFamily(this.secondText, R.font.roboto_regular);
        }
        // With a null item both strings stay null and are still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, detailsCoinName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, detailsCoinSymbol);
        }
    }
    /* flag mapping
        flag 0 (0x1L): details
        flag 2 (0x4L): null
    flag mapping end*/
}
