/*
 * Binds a FeedCard item to a coin header card: it shows the coin name, loads the icon image and
 * fills the alerts container from the item's entries. setItem sets dirty bit 0x1, and the
 * constructor and invalidateAll set the full-refresh bit 0x4. executeBindings refreshes the
 * item-driven views under mask 0x5 and applies the font to name and price only on a full refresh.
 * Position is accepted but has no effect on the views.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class CoinHeaderBindingImpl extends CoinHeaderBinding  {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final LinearLayout alertsContainer;

    public CoinHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views are mapped: cardView at 0, iconView at 1, nameView at 2,
        // alertsContainer at 3 and priceView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private CoinHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.alertsContainer = (LinearLayout) bindings[3];
        this.alertsContainer.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    // variable ids: 12 position, 3 item
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is accepted and returns true, but it routes to setPosition, which stores nothing
        // and requests no rebind.
        if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setItem((app.feed.cards.FeedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps no state, so a position passed here or through setVariable never reaches the views.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
    }
    @Override
    public void setItem(@Nullable app.feed.cards.FeedCard Item) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCoinName = null;
        app.feed.cards.FeedCard item = mItem;
        java.util.List<app.feed.cards.FeedEntry> itemItems = null;
        java.lang.String itemImageLink = null;
        int androidxAppReleaseVFontLangFontRobotoRegular = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the name, image link and entries null, and those nulls are
                // still passed to the view setters under the same mask.
                if (item != null) {
                    // read item.coinName
                    itemCoinName = item.getCoinName();
                    // read item.imageLink
                    itemImageLink = item.getImageLink();
                    // read item.items
                    itemItems = item.getItems();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                androidxAppReleaseVFontLangFontRobotoRegular = R.font.roboto_regular;
        }
        // For example, after setItem alone the flags are 0x1. Then 0x1 & 0x4 is zero, so the fonts
        // are skipped, while 0x1 & 0x5 refreshes the name, icon and alerts.
        if ((dirtyFlags & 0x4L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.nameView, androidxAppReleaseVFontLangFontRobotoRegular);
            // priceView receives only a font here; no item value is bound to its text.
            app.feed.cards.FeedCard.setFontFamily(this.priceView, androidxAppReleaseVFontLangFontRobotoRegular);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemCoinName);
            // The false and null arguments are fixed for the header icon; only the image link
            // varies with the item.
            app.feed.cards.FeedCard.loadImage(this.iconView, itemImageLink, false, null);
            app.feed.cards.FeedCard.setCryptoAlertList(this.alertsContainer, itemItems);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
