/*
 * Concrete data binding for a news card that shows a FeedEntry's first media image, publisher,
 * title with description and update time. It forwards card clicks, with the row position, to an
 * OnItemClickListener. Setters mark dirty bits and request a rebind; executeBindings takes and
 * clears them under the lock. Bit 0x10 marks a full pass that applies fonts and the click
 * listener. Whether updated_at is null decides which of the publisher and time views is visible.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class NewsItemBinding extends ItemDetailBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    /**
     * Maps R.id.explore_like_logo to slot 6 and R.id.explore_like_icon to slot 7 of the
     * mapBindings array. The constructor passes both slots to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.explore_like_logo, 6);
        VIEW_IDS.put(R.id.explore_like_icon, 7);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public NewsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects views under root into 8 slots. Slots 0 and 5 are kept here as cardView and
        // titleView, and the others go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private NewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.nameView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        setRootTag(root);
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        // Starts with only the full-pass bit. Because the data mask 0x11 includes 0x10, the first
        // pass both applies fonts and listener and reads mDetail.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
     * Ids 7, 12 and 9 go through setters. Id 14 is stored straight into mAnchorView without a
     * dirty bit or notification, so it schedules no rebind. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setNewsItem((app.feed.cards.FeedEntry) variable);
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setClickHandler((app.feed.listeners2.OnItemClickListener) variable);
        }
        else if (14 == variableId) {
            this.mAnchorView = (android.view.View) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entry in mDetail, the field executeBindings reads, and sets bit 0x1 so the next
     * pass redoes the image, texts and visibilities.
     */
    public void setNewsItem(@Nullable app.feed.cards.FeedEntry NewsItem) {
        this.mDetail = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is set, but mListener is read only in onPositionClick, at click time.
     */
    public void setClickHandler(@Nullable app.feed.listeners2.OnItemClickListener ClickHandler) {
        this.mListener = ClickHandler;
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

    /**
     * Reads position and handler when the click happens. If no handler is set the click is
     * dropped, and a null position is passed as is.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = this.mPosition;
        // clickHandler
        app.feed.listeners2.OnItemClickListener clickHandler = this.mListener;

        if (clickHandler != null) {
            clickHandler.onItemClick(callbackArg_0, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a setter called mid-pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsItemContentTitle = null;
        java.lang.String newsItemUpdated_at = null;
        int newsItemUpdated_atEmptyViewGONEViewVISIBLE = 0;
        java.lang.String newsItemPublisherName = null;
        int newsItemUpdated_atEmptyViewVISIBLEViewGONE = 0;
        int fontRobotoRegular = 0;
        java.util.List<java.lang.String> newsItemContentMediaList = null;
        java.lang.String newsItemContentDescription = null;
        app.feed.cards.FeedContent newsItemContent = null;
        app.feed.cards.FeedEntry newsItem = null;
        java.lang.String newsItemContentMediaList0 = null;

        newsItem = this.mDetail;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null entry leaves every value null, so the updated_at == null test below holds
                // and the no-date layout is shown.
                if (newsItem != null) {
                    // read newsItem.updated_at
                    newsItemUpdated_at = newsItem.getUpdated_at();
                    // read newsItem.publisherName
                    newsItemPublisherName = newsItem.getPublisherName();
                    // read newsItem.content
                    newsItemContent = newsItem.getContent();
                }


                // read newsItem.updated_at == null
                boolean newsItemUpdated_atEmptyView = (newsItemUpdated_at) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(newsItemUpdated_atEmptyView) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                if (newsItemContent != null) {
                    // read newsItem.content.mediaList
                    newsItemContentMediaList = newsItemContent.getMediaList();
                    // read newsItem.content.description
                    newsItemContentDescription = newsItemContent.getDescription();
                    // read newsItem.content.title
                    newsItemContentTitle = newsItemContent.getTitle();
                }
                // read newsItem.updated_at == null ? View.GONE : View.VISIBLE
                newsItemUpdated_atEmptyViewGONEViewVISIBLE = ((newsItemUpdated_atEmptyView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read newsItem.updated_at == null ? View.VISIBLE : View.GONE
                newsItemUpdated_atEmptyViewVISIBLEViewGONE = ((newsItemUpdated_atEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // getFromList returns null for an empty list, so an article with no media passes
                // null to setImage.
                if (newsItemContentMediaList != null) {
                    // read newsItem.content.mediaList[0]
                    newsItemContentMediaList0 = getFromList(newsItemContentMediaList, 0);
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read @font/roboto_regular
            fontRobotoRegular = R.font.roboto_regular;
        }
        // With updated_at null, priceView shows the publisher and titleView is GONE. With a
        // non-null value, priceView is GONE and titleView shows it. Exactly one of the two is
        // visible after each pass.
        if ((dirtyFlags & 0x11L) != 0) {

            app.feed.cards.FeedEntry.setImage(this.iconView, newsItemContentMediaList0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, newsItemPublisherName);
            this.priceView.setVisibility(newsItemUpdated_atEmptyViewVISIBLEViewGONE);
            app.feed.cards.FeedCard.setTitle(this.nameView, newsItemContentTitle, newsItemContentDescription);
            this.titleView.setVisibility(newsItemUpdated_atEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsItemUpdated_at);
        }
        // Sets the font on three text views and attaches the card's click listener; none of this
        // depends on the entry.
        if ((dirtyFlags & 0x10L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.priceView, fontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.changeView, fontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.nameView, fontRobotoRegular);
            this.cardView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): position
        flag 2 (0x4L): clickHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): newsItem.updated_at != null
        flag 6 (0x40L): newsItem.updated_at == null
        flag 7 (0x80L): newsItem.updated_at != null
        flag 8 (0x100L): newsItem.updated_at == null
    flag mapping end*/
}
