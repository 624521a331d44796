/*
 * Binds a feed card to a large form layout through three variables (item, position, presenter);
 * each setter stores its value, sets its own dirty bit, announces the property id and schedules a
 * rebind. executeBindings snapshots and clears the bits, then, when the item or a full rebind is
 * pending, takes the first entry of the card's items and pushes its link, the entry itself and its
 * id to three views. A full rebind also applies one font to twenty-five views and attaches two
 * click listeners. Clicks on ivIcon and ivAvatar reach onPositionClick, which reads the current
 * presenter and position at click time.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.listeners2.OnItemSelectListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;

public class ItemFeedCovidTrackerBinding extends NewsFormBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views are located by id into slots 29 and 30; the 31-slot array passed to
        // mapBindings below makes indices 0 to 30 valid.
        sViewsWithIds.put(master.feed.news.video.R.id.tilHinTxt, 29);
        sViewsWithIds.put(master.feed.news.video.R.id.rvTabs, 30);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Ten views held only by this subclass; all get the shared font on a full rebind, and
     * titleText also shows the first entry's id.
     */
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oversText;
    @NonNull
    public final android.widget.TextView runRateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView teamTwoName;
    @NonNull
    public final android.widget.TextView wicketsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView extraText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView teamOneName;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    /**
     * Both listeners are created once in the constructor and attached on a full rebind,
     * mCallback40 to ivIcon and mCallback41 to ivAvatar.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback41;

    public ItemFeedCovidTrackerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private ItemFeedCovidTrackerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so slot numbers jump around;
        // every slot from 0 to 30 is used across this call and the assignments below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[16];
        this.scoreText.setTag(null);
        this.oversText = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.oversText.setTag(null);
        this.runRateText = (android.widget.TextView) bindings[19];
        this.runRateText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[22];
        this.statusText.setTag(null);
        this.teamTwoName = (android.widget.TextView) bindings[10];
        this.teamTwoName.setTag(null);
        this.wicketsText = (android.widget.TextView) bindings[4];
        this.wicketsText.setTag(null);
        this.extraText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.extraText.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        // etSearch and the views cleared from here down are parent-binding fields, already
        // assigned by the super call above.
        this.etSearch.setTag(null);
        this.teamOneName = (android.widget.TextView) bindings[13];
        this.teamOneName.setTag(null);
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo.setTag(null);
        this.tvLabelThree.setTag(null);
        this.tvLabelFour.setTag(null);
        this.tvLabelFive.setTag(null);
        this.tvLabelSix.setTag(null);
        this.tvLabelSeven.setTag(null);
        this.tvLabelEight.setTag(null);
        this.tvLabelNine.setTag(null);
        this.tvLabelTen.setTag(null);
        this.tvLabelEleven.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.ivIcon.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivMenu.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new PositionClickListener(this, 1);
        mCallback41 = new PositionClickListener(this, 2);
        // Replaces the all-ones initial flags with the full-rebind bit 0x8, so the first pass runs
        // both the item branch (mask 0x9) and the font and listener branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits, which loses nothing since 0x8 alone
                // satisfies both masks executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including position and presenter bits that
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 12 and 9 select item, position and presenter; any other id returns false and
        // changes nothing, and a non-null value of the wrong type fails its cast with
        // ClassCastException.
        if (3 == variableId) {
            setItem((FeedCard) variable);
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setPresenter((OnItemSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, so the next pass re-reads the first entry without reapplying fonts or
     * listeners.
     */
    @Override
    public void setItem(@Nullable FeedCard Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 changes no view; the click handlers read mPosition when a click happens, so a new
     * position applies from the next click.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 changes no view either; the click handlers read mPresenter directly, so a new
     * presenter takes effect on the next click.
     */
    @Override
    public void setPresenter(@Nullable OnItemSelectListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running at the same time either lands
        // in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedCard item = mItem;
        java.lang.String itemItemsGetItemLink = null;

        java.util.List<FeedEntry> itemItems = null;
        FeedEntry itemItemsGetItem = null;
        int fontFamily = 0;
        java.lang.String itemItemsGetItemId = null;

        // Mask 0x9 is item (0x1) or full rebind (0x8); for example, after only setPosition the
        // flags are 0x2 and this branch is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                }


                // getFromList returns null for a null list or an out-of-range index, so an empty
                // items list leaves the entry, id and link null.
                if (itemItems != null) {
                    // read item.items.get(0)
                    itemItemsGetItem = androidx.databinding.ViewDataBinding.<FeedEntry>getFromList(itemItems, 0);
                }


                // With no first entry, id and link stay null and are still passed on below, so the
                // views receive nulls instead of keeping old values.
                if (itemItemsGetItem != null) {
                    // read item.items.get(0).id
                    itemItemsGetItemId = itemItemsGetItem.getId();
                    // read item.items.get(0).link
                    itemItemsGetItemLink = itemItemsGetItem.getLink();
                }
        }
        // The font resource is only resolved on a full rebind; fontFamily stays 0 otherwise, but
        // it is read only inside the matching 0x8 branch.
        if ((dirtyFlags & 0x8L) != 0) {

                fontFamily = master.feed.news.video.R.font.roboto_regular;
        }
        // ivMenu gets the first entry's link, the root layout gets the whole entry and titleText
        // gets its id.
        if ((dirtyFlags & 0x9L) != 0) {
            FeedEntry.setImage(this.ivMenu, itemItemsGetItemLink);
            FeedCard.setCovidItem(this.mboundView0, itemItemsGetItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemItemsGetItemId);
        }
        // Fonts and click listeners are applied only here, once per full rebind; later setItem
        // calls do not re-run this block.
        if ((dirtyFlags & 0x8L) != 0) {
            FeedCard.setFontFamily(this.scoreText, fontFamily);
            FeedCard.setFontFamily(this.oversText, fontFamily);
            FeedCard.setFontFamily(this.runRateText, fontFamily);
            FeedCard.setFontFamily(this.titleText, fontFamily);
            FeedCard.setFontFamily(this.statusText, fontFamily);
            FeedCard.setFontFamily(this.teamTwoName, fontFamily);
            FeedCard.setFontFamily(this.wicketsText, fontFamily);
            FeedCard.setFontFamily(this.extraText, fontFamily);
            FeedCard.setFontFamily(this.countText, fontFamily);
            FeedCard.setFontFamily(this.etSearch, fontFamily);
            FeedCard.setFontFamily(this.teamOneName, fontFamily);
            FeedCard.setFontFamily(this.tvLabelOne, fontFamily);
            FeedCard.setFontFamily(this.tvLabelTwo, fontFamily);
            FeedCard.setFontFamily(this.tvLabelThree, fontFamily);
            FeedCard.setFontFamily(this.tvLabelFour, fontFamily);
            FeedCard.setFontFamily(this.tvLabelFive, fontFamily);
            FeedCard.setFontFamily(this.tvLabelSix, fontFamily);
            FeedCard.setFontFamily(this.tvLabelSeven, fontFamily);
            FeedCard.setFontFamily(this.tvLabelEight, fontFamily);
            FeedCard.setFontFamily(this.tvLabelNine, fontFamily);
            FeedCard.setFontFamily(this.tvLabelTen, fontFamily);
            FeedCard.setFontFamily(this.tvLabelEleven, fontFamily);
            FeedCard.setFontFamily(this.tvTitle, fontFamily);
            FeedCard.setFontFamily(this.tvSubtitle, fontFamily);
            this.ivIcon.setOnClickListener(mCallback40);
            this.ivAvatar.setOnClickListener(mCallback41);
            FeedCard.setFontFamily(this.tvStatus, fontFamily);
        }
    }
    /**
     * Handles source id 1 (ivIcon): forwards the clicked view and current position with false as
     * the third argument, and does nothing when no presenter is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        OnItemSelectListener presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;



        // Position is not checked and may be passed on as null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemSelected(callbackArg_0, position, false);
        }
    }
    /**
     * Same as the id 1 handler but for ivAvatar (source id 2), passing true as the third argument.
     */
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        OnItemSelectListener presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemSelected(callbackArg_0, position, true);
        }
    }
    /**
     * Source ids other than 1 and 2 match no case and the click is ignored.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): presenter
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
