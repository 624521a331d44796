/*
 * Binds one feed card layout, whose view fields live in ArticleCardBase, to a FeedCard, an
 * OnMatchActionListener and a position. The constructor maps the inflated views into a 27-slot
 * array, hands them to the base, creates five click listeners and calls invalidateAll. setVariable
 * stores a value, sets its dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. Clicks come back
 * through onPositionClick, which reads the listener, position and card at the moment of the click.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;

import java.util.List;

import master.feed.news.video.R;

public class NewsItemBinding2 extends ArticleCardBase
    implements PositionClickListener.PositionClickCallback {

    /**
     * Pairs view ids with slots in the bindings array. mapBindings puts each view it finds by one
     * of these ids at the paired index, so slots 19 to 26 are filled from this map.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.rlYoutube, 19);
        sViewIds.put(R.id.ivYouTubeThumbnail, 20);
        sViewIds.put(R.id.news_item_share_small, 21);
        sViewIds.put(R.id.news_item_whatsapp_share_small, 22);
        sViewIds.put(R.id.llComment, 23);
        sViewIds.put(R.id.ivComment, 24);
        sViewIds.put(R.id.divider, 25);
        sViewIds.put(R.id.divider2, 26);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * These five listeners are built once in the constructor, and each carries the id its click
     * reports to onPositionClick. They are attached to views only in the 0x8 pass of
     * executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;

    public NewsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 27 slots, one for each index 0 to 26 that the private constructor
        // reads. The null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewIds));
    }
    private NewsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index, and the argument order must match the
        // parameter order of ArticleCardBase. A mismatch throws ClassCastException when the card
        // is created, not when it is bound.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that view mapping relied on, so these views carry no leftover marker
        // once the binding owns them.
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.separator.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.actionRow.setTag(null);
        // Slot 0 holds the root LinearLayout. This class keeps it itself, unlike the other views,
        // which the base constructor stores.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceText.setTag(null);
        this.sourceIcon.setTag(null);
        this.avatar.setTag(null);
        this.verifiedIcon.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.timeText.setTag(null);
        this.authorText.setTag(null);
        this.viewsText.setTag(null);
        this.likesText.setTag(null);
        this.commentsText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The ids 1 to 5 are the case labels in onPositionClick, and the field number and the id
        // differ. For example, mCallback8 carries id 3, which routes a click on actionRow to
        // onShowCommentary.
        mCallback8 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 1);
        mCallback10 = new PositionClickListener(this, 5);
        mCallback9 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 2);
        // Called last, so the first binding pass finds every final field and listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x8 set. Because the 0x9 mask in
                // executeBindings includes 0x8, this one bit is enough to refresh the card data
                // and also to attach the listeners and fonts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 or 0x4 alone, even though those bits
            // change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 9 and 12 select the card, the listener and the position. Any other id leaves the
        // state untouched and returns false, so the caller can tell the id was not handled. A
        // value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            this.mFeedItem = (FeedCard) variable;
            synchronized(this) {
                // The bit is set under the lock so that executeBindings, which reads and resets
                // the flags under the same lock, cannot lose it between those two steps.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (9 == variableId) {
            this.mReelItem = (OnMatchActionListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.mPosition = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A setVariable that arrives during this
        // pass therefore sets bits for the next pass instead of having them wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. With a null card, or a card with no entries, the
        // adapters below receive these defaults, so the texts are null and all counts are zero.
        FeedEntry.ReactionsCount reactionsCountFeedItem = null;
        String likeStatusFeedItem2 = null;
        List<String> mediaUrlFeedItemContentMediaList = null;
        Integer commentsCountFeedItem2 = null;
        List<FeedEntry> feedItemItems = null;
        // The field is read once, so a setVariable on another thread cannot swap the card partway
        // through this pass.
        FeedCard feedItem = mFeedItem;
        String publisherPicFeedItem2 = null;
        int likesCountFeedItemReactionsCountLikeCount = 0;
        String publisherNameFeedItem2 = null;
        int angryCountFeedItemReactionsCountAngryCount = 0;
        String publishedOnFeedItem2 = null;
        String platformFeedItem = null;
        int wowCountFeedItemReactionsCountWowCount = 0;
        boolean safeUnboxFeedItemVideoIndicatorFeedItem = false;
        String postBodyFeedItemContentTitle = null;
        int sadCountFeedItemReactionsCountSadCount = 0;
        String postBodyFeedItemContentDescription = null;
        FeedContent feedItemContent = null;
        String sourceUrlFeedItemContentMediaListGet0 = null;
        FeedEntry feedItemItemsGet0 = null;
        Boolean videoIndicatorFeedItem2 = null;
        int loveCountFeedItemReactionsCountLoveCount = 0;
        int laughCountFeedItemReactionsCountLaughCount = 0;
        String commentsCountFeedItemToString = null;

        // 0x9 is the card bit plus the initial bit. A new card or invalidateAll refreshes the
        // views. A new listener (0x2) or position (0x4) alone skips this block, because those
        // values are read only when a click happens.
        if ((dirtyFlags & 0x9L) != 0) {

                if (feedItem != null) {
                    // read feedItem.items
                    feedItemItems = feedItem.getItems();
                }

                // getFromList returns null for a null list or an index past the end. An empty
                // items list therefore behaves like a missing one, and only items[0] is ever
                // shown.
                if (feedItemItems != null) {
                    // read feedItem.items[0]
                    feedItemItemsGet0 = getFromList(feedItemItems, 0);
                }

                if (feedItemItemsGet0 != null) {
                    // read feedItem.items[0].reactionsCount
                    reactionsCountFeedItem = feedItemItemsGet0.getReactionsCount();
                    // read feedItem.items[0].publisherProfilePic
                    publisherPicFeedItem2 = feedItemItemsGet0.getPublisherProfilePic();
                    // read feedItem.items[0].platform
                    platformFeedItem = feedItemItemsGet0.getPlatform();
                    // read feedItem.items[0].isReacted
                    likeStatusFeedItem2 = feedItemItemsGet0.isReacted();
                    // read feedItem.items[0].content
                    feedItemContent = feedItemItemsGet0.getContent();
                    // read feedItem.items[0].appComments
                    commentsCountFeedItem2 = feedItemItemsGet0.getAppComments();
                    // read feedItem.items[0].isVideo
                    videoIndicatorFeedItem2 = feedItemItemsGet0.isVideo();
                    // read feedItem.items[0].publisherName
                    publisherNameFeedItem2 = feedItemItemsGet0.getPublisherName();
                    // read feedItem.items[0].publishedOn
                    publishedOnFeedItem2 = feedItemItemsGet0.getPublishedOn();
                }

                // If reactionsCount is null, all six counts stay 0 and setPostLikes receives six
                // zeros.
                if (reactionsCountFeedItem != null) {
                    // read feedItem.items[0].reactionsCount.likeCount
                    likesCountFeedItemReactionsCountLikeCount = reactionsCountFeedItem.getLikeCount();
                    // read feedItem.items[0].reactionsCount.angryCount
                    angryCountFeedItemReactionsCountAngryCount = reactionsCountFeedItem.getAngryCount();
                    // read feedItem.items[0].reactionsCount.wowCount
                    wowCountFeedItemReactionsCountWowCount = reactionsCountFeedItem.getWowCount();
                    // read feedItem.items[0].reactionsCount.sadCount
                    sadCountFeedItemReactionsCountSadCount = reactionsCountFeedItem.getSadCount();
                    // read feedItem.items[0].reactionsCount.loveCount
                    loveCountFeedItemReactionsCountLoveCount = reactionsCountFeedItem.getLoveCount();
                    // read feedItem.items[0].reactionsCount.laughCount
                    laughCountFeedItemReactionsCountLaughCount = reactionsCountFeedItem.getLaughCount();
                }

                if (feedItemContent != null) {
                    // read feedItem.items[0].content.mediaList
                    mediaUrlFeedItemContentMediaList = feedItemContent.getMediaList();
                    // read feedItem.items[0].content.description
                    postBodyFeedItemContentDescription = feedItemContent.getDescription();
                    // read feedItem.items[0].content.title
                    postBodyFeedItemContentTitle = feedItemContent.getTitle();
                }

                // appComments is an Integer. A null value leaves the text null, while a value such
                // as 12 becomes the string "12" for authorText.
                if (commentsCountFeedItem2 != null) {
                    // read feedItem.items[0].appComments.toString()
                    commentsCountFeedItemToString = commentsCountFeedItem2.toString();
                }
            // safeUnbox turns a null isVideo into false, so both setYoutubeView calls always
            // receive a primitive boolean.
            safeUnboxFeedItemVideoIndicatorFeedItem = safeUnbox(videoIndicatorFeedItem2);

                // Only the first media URL is used. An empty mediaList gives loadImage a null URL
                // for sourceIcon.
                if (mediaUrlFeedItemContentMediaList != null) {
                    // read feedItem.items[0].content.mediaList.get(0)
                    sourceUrlFeedItemContentMediaListGet0 = getFromList(mediaUrlFeedItemContentMediaList, 0);
                }

            // Go by these calls, not the field names. likeIcon gets the reaction state and
            // commentIcon the platform. shareIcon and separator both go through setYoutubeView
            // with the video flag and platform. titleText gets the formatted publish time,
            // bodyText the publisher name, timeText the title with the description, and authorText
            // the comment count.
            FeedCard.setLiked(this.likeIcon, likeStatusFeedItem2);
            FeedCard.setPlatform(this.commentIcon, platformFeedItem);
            FeedCard.setYoutubeView(this.shareIcon, safeUnboxFeedItemVideoIndicatorFeedItem, platformFeedItem);
            FeedCard.setYoutubeView(this.separator, safeUnboxFeedItemVideoIndicatorFeedItem, platformFeedItem);
            FeedCard.loadImage(this.sourceIcon, sourceUrlFeedItemContentMediaListGet0, false, null);
            FeedCard.loadImage(this.avatar, publisherPicFeedItem2, R.id.tvPublisherImage, publisherNameFeedItem2);
            FeedCard.setFormattedTime(this.titleText, publishedOnFeedItem2);
            TextViewBindingAdapter.setText(this.bodyText, publisherNameFeedItem2);
            FeedCard.setTitle(this.timeText, postBodyFeedItemContentTitle, postBodyFeedItemContentDescription);
            TextViewBindingAdapter.setText(this.authorText, commentsCountFeedItemToString);
            // The counts are passed in the order like, angry, laugh, love, sad, wow, which differs
            // from the order they were read above. This order must match the parameter order of
            // setPostLikes.
            FeedCard.setPostLikes(this.likesText, likesCountFeedItemReactionsCountLikeCount, angryCountFeedItemReactionsCountAngryCount, laughCountFeedItemReactionsCountLaughCount, loveCountFeedItemReactionsCountLoveCount, sadCountFeedItemReactionsCountSadCount, wowCountFeedItemReactionsCountWowCount);
        }
        // This block runs only on a pass that includes the initial bit. The listeners are fixed
        // final objects and the font is a constant, so a later card change does not redo this
        // work.
        if ((dirtyFlags & 0x8L) != 0) {
                this.bookmarkIcon.setOnClickListener(mCallback9);
                this.moreIcon.setOnClickListener(mCallback10);
                this.actionRow.setOnClickListener(mCallback8);
                this.rootLayout.setOnClickListener(mCallback6);
                FeedCard.setFontFamily(this.sourceText, R.font.roboto_regular);
                this.verifiedIcon.setOnClickListener(mCallback7);
                FeedCard.setFontFamily(this.titleText, R.font.roboto_regular);
                FeedCard.setFontFamily(this.bodyText, R.font.roboto_regular);
                FeedCard.setFontFamily(this.timeText, R.font.roboto_regular);
                FeedCard.setFontFamily(this.authorText, R.font.roboto_regular);
                FeedCard.setFontFamily(this.viewsText, R.font.roboto_regular);
                FeedCard.setFontFamily(this.likesText, R.font.roboto_regular);
                FeedCard.setFontFamily(this.commentsText, R.font.roboto_regular);
        }
    }

    // dispatches the click callbacks created in the constructor by their id
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mReelItem, mPosition and, where needed, mFeedItem when the click
        // happens, so a value set after the last rebind is still used. If no listener is set, the
        // click does nothing. Case 1 comes from rootLayout, 2 from verifiedIcon, 3 from actionRow,
        // 4 from bookmarkIcon and 5 from moreIcon, matching the callback each view received.
        switch(sourceId) {
            case 1: {
                OnMatchActionListener reelItem = mReelItem;
                Integer position = mPosition;
                boolean reelItemJavaLangObjectNull = false;

                reelItemJavaLangObjectNull = (reelItem) != (null);
                if (reelItemJavaLangObjectNull) {
                    // position is passed as an Integer, so it is null if setVariable was never
                    // called with id 12.
                    reelItem.onShowLive(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                OnMatchActionListener reelItem = mReelItem;
                Integer position = mPosition;
                boolean reelItemJavaLangObjectNull = false;

                reelItemJavaLangObjectNull = (reelItem) != (null);
                if (reelItemJavaLangObjectNull) {
                    reelItem.onShowNews(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                OnMatchActionListener reelItem = mReelItem;
                Integer position = mPosition;
                boolean reelItemJavaLangObjectNull = false;
                FeedCard feedItem = mFeedItem;

                reelItemJavaLangObjectNull = (reelItem) != (null);
                if (reelItemJavaLangObjectNull) {
                    reelItem.onShowCommentary(callbackArg_0, position, feedItem);
                }
                break;
            }
            case 4: {
                OnMatchActionListener reelItem = mReelItem;
                boolean reelItemJavaLangObjectNull = false;
                Integer position = mPosition;
                FeedCard feedItem = mFeedItem;

                reelItemJavaLangObjectNull = (reelItem) != (null);
                if (reelItemJavaLangObjectNull) {
                    // Cases 4 and 5 both call onShowSummary and differ only in the last argument:
                    // false for bookmarkIcon here, true for moreIcon below.
                    reelItem.onShowSummary(callbackArg_0, position, feedItem, false);
                }
                break;
            }
            case 5: {
                OnMatchActionListener reelItem = mReelItem;
                boolean reelItemJavaLangObjectNull = false;

                reelItemJavaLangObjectNull = (reelItem) != (null);
                if (reelItemJavaLangObjectNull) {
                    Integer position = mPosition;
                    FeedCard feedItem = mFeedItem;

                    reelItem.onShowSummary(callbackArg_0, position, feedItem, true);
                }
                break;
            }
        }
    }
    /**
     * The field starts with every bit set, but field initializers run right after the super call,
     * and the constructor's invalidateAll then replaces the value with 0x8 before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedItem
        flag 1 (0x2L): reelItem
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
