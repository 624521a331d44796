/*
 * Concrete data binding for a live-match card that fills team images, names, series and innings
 * scores from the first entry of a FeedCard's items. It also routes card clicks to an
 * OnSwipeListener. Each setter stores its variable, sets a dirty bit under the object's lock,
 * notifies the property id and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views they cover. Bit 0x10 marks a full pass, which also attaches the
 * click listener, card width and fonts.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class LiveMatchBinding extends CoinDetailBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    /**
     * Maps R.id.viewLive to slot 10 of the array that mapBindings fills. That slot is passed as
     * the last view argument to the superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.viewLive, 10);
    }
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * mapBindings walks root and collects views into an 11-slot array, placing views found by id
     * according to VIEW_IDS. The private constructor then casts each slot to its view type.
     */
    public LiveMatchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private LiveMatchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.cardView.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.symbolView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.volumeView.setTag(null);
        this.marketCapView.setTag(null);
        this.rankView.setTag(null);
        // setRootTag ties root to this binding so DataBindingUtil.getBinding can find the binding
        // from the view.
        setRootTag(root);
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        // The field initializer set every bit; this replaces them with 0x10 alone. Because the
        // item mask 0x11 includes 0x10, the first pass applies listener, width and fonts and also
        // reads mItem, even before setItem is called.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Replaces rather than ORs the bits with 0x10. Every block in executeBindings tests 0x10 or
     * 0x11, so one full pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by variable id: 3 goes to setItem, 12 to setPosition and 9 to setAlert, and id 5
     * is accepted too. Any other id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((app.feed.cards.FeedCard) variable);
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            // not stored; the layout reads AppConstants2 statically
            app.feed.AppConstants2 appConstants = (app.feed.AppConstants2) variable;
        }
        else if (9 == variableId) {
            setAlert((app.feed.listeners2.OnSwipeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next pass rereads item.items[0], notifies property 3 to observers and
     * schedules the rebind.
     */
    @Override
    public void setItem(@Nullable app.feed.cards.FeedCard Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x2, so the stored value matters only when
     * onPositionClick reads it.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Reads mPosition and mAlert at click time, so values set after the last rebind are still
     * used. With no alert listener the click is ignored, and a null position is passed through
     * unchanged.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = this.mPosition;
        // alert
        app.feed.listeners2.OnSwipeListener alert = this.mAlert;

        if (alert != null) {
            alert.onSwipeStart(callbackArg_0, position);
        }
    }
    @Override
    public void setAlert(@Nullable app.feed.listeners2.OnSwipeListener Alert) {
        this.mAlert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No fields are observed, since the constructor passes 0 as the local field count, so a field
     * change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. A setter called during this pass therefore
     * marks a new pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<app.feed.cards.FeedEntry> itemItems = null;
        java.lang.String itemItemsInnScore2 = null;
        app.feed.cards.FeedEntry itemItems0 = null;
        java.lang.String itemItemsSeriesname = null;
        java.lang.String itemItemsInnScore1 = null;
        java.lang.String itemItemsTeambImage = null;
        java.lang.String itemItemsInnScore4 = null;
        int rootContextFontRobotoRegular = 0;
        java.lang.String itemItemsTeamaImage = null;
        java.lang.String itemItemsInnScore3 = null;
        java.lang.String itemItemsTeamb = null;
        java.lang.String appConstantsLayoutWidth = null;
        java.lang.String itemItemsTeama = null;
        app.feed.cards.FeedCard item = null;

        item = this.mItem;

        // Runs when the item changed or on a full pass. getFromList returns null for a null or
        // too-short list, so a card with an empty items list leaves every string null, and the
        // adapters below receive null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                }


                if (itemItems != null) {
                    // read item.items[0]
                    itemItems0 = getFromList(itemItems, 0);
                }

                if (itemItems0 != null) {
                    // read item.items[0].seriesname
                    itemItemsSeriesname = itemItems0.getSeriesname();
                    // read item.items[0].teamb_image
                    itemItemsTeambImage = itemItems0.getTeamb_image();
                    // read item.items[0].teama_image
                    itemItemsTeamaImage = itemItems0.getTeama_image();
                    // read item.items[0].inn_score_2
                    itemItemsInnScore2 = itemItems0.getInn_score_2();
                    // read item.items[0].inn_score_1
                    itemItemsInnScore1 = itemItems0.getInn_score_1();
                    // read item.items[0].inn_score_4
                    itemItemsInnScore4 = itemItems0.getInn_score_4();
                    // read item.items[0].inn_score_3
                    itemItemsInnScore3 = itemItems0.getInn_score_3();
                    // read item.items[0].teamb
                    itemItemsTeamb = itemItems0.getTeamb();
                    // read item.items[0].teama
                    itemItemsTeama = itemItems0.getTeama();
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read @font/roboto_regular
            rootContextFontRobotoRegular = R.font.roboto_regular;
            // Width and fonts are applied only on full passes, so a layoutWidth change shows up
            // only after invalidateAll.
            // read AppConstants2.layoutWidth
            appConstantsLayoutWidth = app.feed.AppConstants2.Companion.getLayoutWidth();
        }

        // Attaches clickListener to the card and sets the font on seven text views. None of this
        // depends on item, so item-only passes skip it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cardView.setOnClickListener(clickListener);
            app.feed.cards.FeedCard.setWidth(this.cardView, appConstantsLayoutWidth);
            app.feed.cards.FeedCard.setFontFamily(this.nameView, rootContextFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.symbolView, rootContextFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.priceView, rootContextFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.changeView, rootContextFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.volumeView, rootContextFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.marketCapView, rootContextFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.rankView, rootContextFontRobotoRegular);
        }
        // Pairs innings 1 with 3 on priceView and innings 2 with 4 on changeView. symbolView gets
        // the whole first entry, and the series and team names are set as plain text.
        if ((dirtyFlags & 0x11L) != 0) {

            app.feed.cards.FeedEntry.setImage(this.avatarView, itemItemsTeamaImage);
            app.feed.cards.FeedEntry.setImage(this.iconView, itemItemsTeambImage);
            app.feed.cards.FeedCard.setLiveMatchValue(this.symbolView, itemItems0);
            app.feed.cards.FeedCard.setMatchScore(this.priceView, itemItemsInnScore1, itemItemsInnScore3);
            app.feed.cards.FeedCard.setMatchScore(this.changeView, itemItemsInnScore2, itemItemsInnScore4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeView, itemItemsSeriesname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCapView, itemItemsTeama);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, itemItemsTeamb);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 3 (0x8L): alert
        flag 4 (0x10L): null
    flag mapping end*/
}
