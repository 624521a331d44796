/*
 * Binds one FeedEntry to an alert-selection row. The entry's coin name and symbol fill the title
 * and subtitle views, and its image link goes to coinImage. setItem stores the entry, raises bit
 * 0x1 and requests a rebind, and invalidateAll replaces the flags with 0x4. executeBindings takes
 * and clears the flags under the object's lock: bit 0x4 alone reapplies fonts, while either bit
 * reapplies text and image.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import master.feed.news.video.R;

public class ItemAlertSelectBinding extends ItemTextBinding {

    /**
     * Every access is under synchronized(this). The starting all-ones value is overwritten with
     * 0x4 by the constructor's invalidateAll before any bind runs.
     */
    public long mDirtyFlags_0 = 0xffffffffffffffffL;


    public ItemAlertSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemAlertSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] map) {
        // mapBindings returned the 4 views by index: slots 2 and 3 go to the parent as title and
        // subtitle, and slots 0 and 1 stay here.
        super(bindingComponent, root, 0
                , (TextView) map[2]
                , (TextView) map[3]
        );

        titleView.setTag(null);
        subtitleView.setTag(null);
        this.infoLayout = (LinearLayout) map[0];
        this.infoLayout.setTag(null);
        this.coinImage = (AppCompatImageView) map[1];
        this.coinImage.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final AppCompatImageView coinImage;

    @Override
    public void setItem(@Nullable FeedEntry Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags_0 |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the bind
        // raises a fresh bit and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        final FeedEntry item = this.item;

        final String itemImageLink;
        final String itemCoinName;
        final String itemCoinSymbol;

        // Mask 0x5 matches the item bit or full invalidation. A null entry leaves all three
        // strings null, so the views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemImageLink = item.getImageLink();
                itemCoinName = item.getCoinName();
                itemCoinSymbol = item.getCoinSymbol();
            } else {
                itemImageLink = null;
                itemCoinName = null;
                itemCoinSymbol = null;
            }
        } else {
            itemImageLink = null;
            itemCoinName = null;
            itemCoinSymbol = null;
        }


        // Example: invalidateAll then setItem gives 0x5, so both blocks run. A later setItem alone
        // gives 0x1, and the fonts are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            final int robotoRegular = R.font.roboto_regular;

            FeedCard.setFontFamily(this.titleView, robotoRegular);
            FeedCard.setFontFamily(this.subtitleView, robotoRegular);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemCoinName);
            TextViewBindingAdapter.setText(this.subtitleView, itemCoinSymbol);
            FeedEntry.setImage(this.coinImage, itemImageLink);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 7:
                setItem(((FeedEntry) variable));

                return true;
            case 12:
                setPosition(((Integer) variable));

                return true;
        }
        // Any id other than 7 or 12 is not consumed and returns false.
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags_0 = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
