/*
 * Binds a FeedCard and an OnViewDetachListener to a card with a title and a RecyclerView of the
 * card's entries. setCard and setDetails set dirty bits 1 and 2, and invalidateAll sets bit 4.
 * executeBindings passes the card's items and the listener to FeedCard.setLanguageCard whenever
 * any bit is set, but sets fonts and click listeners only on a full rebind. Clicks on the root or
 * the list arrive through two PositionClickListener instances and are forwarded to the listener's
 * onViewDetached.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import master.feed.news.video.R;

import app.ui.click.PositionClickListener;
import app.feed.listeners2.OnViewDetachListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

public class ItemLanguageCardBinding extends CardDetailsDataBinding implements PositionClickListener.PositionClickCallback {

    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created once in the constructor with callback id 2 and attached to the RecyclerView on a
     * full rebind.
     */
    @Nullable
    public final View.OnClickListener footerClickListener;
    /**
     * Callback id 1; attached to rootLayout on a full rebind.
     */
    @Nullable
    public final View.OnClickListener headerClickListener;
    /**
     * Bits: 1 card, 2 details listener, 4 full rebind. The initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemLanguageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLanguageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.itemsRecyclerView = (RecyclerView) bindings[2];
        this.itemsRecyclerView.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so they exist when the first
        // executeBindings attaches them; each passes its id back to onPositionClick.
        headerClickListener = new PositionClickListener(this, 1);
        footerClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedCard card = mCard;
        OnViewDetachListener details = mDetails;
        List<FeedEntry> cardItems = null;
        int fontRes = 0;

        // Mask 7 means card, listener or full rebind. For example, setDetails alone gives flags 2,
        // which reruns setLanguageCard with the same items and the new listener.
        if ((dirtyFlags & 7) != 0) {
            if (card != null) {
                // read card.items
                cardItems = card.getItems();
            }
        }

        if ((dirtyFlags & 4) != 0) {
            fontRes = R.font.roboto_regular;
        }

        // Fonts and click listeners depend on no variable, so they are set only on a full rebind
        // (bit 4), never by setCard or setDetails.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(headerClickListener);
            FeedCard.setFontFamily(this.titleText, fontRes);
            this.itemsRecyclerView.setOnClickListener(footerClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            FeedCard.setLanguageCard(this.itemsRecyclerView, cardItems, details);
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
        // Ids 3 and 9 match the notifyPropertyChanged ids used by setCard and setDetails.
        if (3 == variableId) {
            setCard((FeedCard) variable);
        }
        else if (9 == variableId) {
            setDetails((OnViewDetachListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable FeedCard Card) {
        this.mCard = Card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable OnViewDetachListener Details) {
        this.mDetails = Details;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int callbackId, View view) {
        switch(callbackId) {
            case 1: {
                OnViewDetachListener detailsDetails = mDetails;

                boolean detailsDetailsNotNull = (detailsDetails != null);
                if (detailsDetailsNotNull) {
                    detailsDetails.onViewDetached(view);
                }
                break;
            }
            case 2: {
                OnViewDetachListener detailsDetails = mDetails;

                boolean detailsDetailsNotNull = (detailsDetails != null);
                if (detailsDetailsNotNull) {
                    detailsDetails.onViewDetached(view);
                }
                break;
            }
        }
    }
}
