/*
 * Data binding for a row of eight mapped views whose only job is to apply one font resource to
 * seven text views. mapBindings finds the views, they are handed to the superclass, and their tags
 * are cleared. A single dirty bit then drives an executeBindings pass that calls
 * FeedCard.setFontFamily on each text view. invalidateAll sets that bit again to force another
 * pass, while setVariable and onFieldChange never mark anything dirty.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import master.feed.news.video.R;

public class ItemCoinMarketBinding extends BaseDetailBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView durationText;

    public ItemCoinMarketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping here lets the array feed the super call's arguments. Slot 0 is the root layout,
        // slot 2 is durationText, and the other six slots go to the superclass in its parameter
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ItemCoinMarketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tag that mapBindings used to find each view; both the inherited views and
        // this class's own views get the same treatment.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.sourceText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        this.viewsText.setTag(null);
        this.countText.setTag(null);
        // Associates this binding with the root view so the data-binding library can later
        // retrieve it from that view.
        setRootTag(root);
        // Replaces the all-ones starting value with just bit 0x1, under the same lock the other
        // methods use, and then asks for a rebind so the fonts are applied on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a bit set while this pass runs
        // survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTypeface = 0;
        int descriptionTypeface = 0;
        int durationTextTypeface = 0;
        int sourceTypeface = 0;
        int viewsTextTypeface = 0;
        // When the bit is clear the ints stay 0, but the second block is skipped as well, so 0 is
        // never passed as a font.
        if ((dirtyFlags & 0x1L) != 0) {

            titleTypeface = R.font.roboto_regular;
            descriptionTypeface = R.font.roboto_regular;
            durationTextTypeface = R.font.roboto_regular;
            sourceTypeface = R.font.roboto_regular;
            viewsTextTypeface = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.titleText, titleTypeface);
            app.feed.cards.FeedCard.setFontFamily(this.descriptionText, descriptionTypeface);
            app.feed.cards.FeedCard.setFontFamily(this.dateText, durationTextTypeface);
            app.feed.cards.FeedCard.setFontFamily(this.sourceText, sourceTypeface);
            app.feed.cards.FeedCard.setFontFamily(this.durationText, durationTextTypeface);
            app.feed.cards.FeedCard.setFontFamily(this.viewsText, viewsTextTypeface);
            app.feed.cards.FeedCard.setFontFamily(this.countText, viewsTextTypeface);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
