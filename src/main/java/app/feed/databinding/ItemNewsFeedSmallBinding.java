/*
 * Binds a compact news card from the first entry in a FeedCard's item list: publisher avatar and
 * name, publish time, title and description, thumbnail, comment count, follow state, reaction
 * totals and platform-dependent buttons. setFeedGroup, setFeedActions and setPosition store their
 * values, mark dirty bits and request a rebind. executeBindings takes and clears the bits under
 * the object lock and rebinds only the views whose masks match. Fonts, fixed visibility and seven
 * click listeners are applied only on a full rebind. Each listener carries an id from 1 to 7, and
 * onPositionClick turns that id into a call on the current OnMatchActionListener with the current
 * position.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.feed.listeners2.OnMatchActionListener;
import master.feed.news.video.R;

public class ItemNewsFeedSmallBinding extends YoutubeNewsItemBaseBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlYoutube, 19);
        sViewsWithIds.put(R.id.ivYouTubeThumbnail, 20);
        sViewsWithIds.put(R.id.news_item_category, 21);
        sViewsWithIds.put(R.id.news_item_share_small, 22);
        sViewsWithIds.put(R.id.news_item_whatsapp_share_small, 23);
        sViewsWithIds.put(R.id.llComment, 24);
        sViewsWithIds.put(R.id.ivComment, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.divider2, 27);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView newsItemCategoryLabel;
    /**
     * Each callback carries its own id. Ids 1 to 7 are attached in turn to the root layout,
     * commentCountView, the category label, timeView, titleLayout, whatsappButton and
     * smallShareButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ItemNewsFeedSmallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ItemNewsFeedSmallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the superclass constructor's parameter order, not slot order, so each
        // cast must line up with its parameter whenever the layout changes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.likeButton.setTag(null);
        this.commentButton.setTag(null);
        this.shareButton.setTag(null);
        this.youtubeOverlay.setTag(null);
        this.whatsappButton.setTag(null);
        this.smallShareButton.setTag(null);
        this.titleLayout.setTag(null);
        // Slot 0, the root layout, and slot 7, the category label, are kept as fields in this
        // class instead of in the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsItemCategoryLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.newsItemCategoryLabel.setTag(null);
        this.thumbnailView.setTag(null);
        this.publisherAvatar.setTag(null);
        this.timeView.setTag(null);
        this.publisherName.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.likeCountView.setTag(null);
        this.commentCountView.setTag(null);
        this.shareCountView.setTag(null);
        this.viewCountView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback5 = new app.ui.click.PositionClickListener(this, 5);
        this.mCallback3 = new app.ui.click.PositionClickListener(this, 3);
        this.mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        this.mCallback6 = new app.ui.click.PositionClickListener(this, 6);
        this.mCallback4 = new app.ui.click.PositionClickListener(this, 4);
        this.mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        this.mCallback7 = new app.ui.click.PositionClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them. 0x10 alone still passes every mask in
                // executeBindings, because 0x11 includes it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are 3 for feedGroup, 9 for feedActions and 12 for position. Id 2 (feedHelper)
        // returns true, but its value is dropped. Anything else returns false.
        if (3 == variableId) {
            setFeedGroup((app.feed.cards.FeedCard) variable);
        }
        else if (9 == variableId) {
            setFeedActions((app.feed.listeners2.OnMatchActionListener) variable);
        }
        else if (2 == variableId) {
            // feedHelper is accepted but not bound by this layout
            app.feed.FeedHelper feedHelper = (app.feed.FeedHelper) variable;
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedGroup(@Nullable app.feed.cards.FeedCard FeedGroup) {
        this.mFeedGroup = FeedGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFeedActions(@Nullable app.feed.listeners2.OnMatchActionListener FeedActions) {
        this.mFeedActions = FeedActions;
        synchronized(this) {
            // Bit 0x2 is in neither 0x11 nor 0x10, so a new action listener rebinds no view;
            // onPositionClick reads it on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position likewise matters only at click time; bit 0x8 matches no binding mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        // A local copy of the group, so a setFeedGroup call made during this bind takes effect
        // only at the next executeBindings.
        FeedCard feedGroup = mFeedGroup;
        List<FeedEntry> feedGroupItems = null;
        FeedEntry featuredEntry = null;
        FeedEntry.ReactionsCount featuredEntryReactionsCount = null;
        FeedContent featuredEntryContent = null;
        List<String> contentMediaList = null;
        Integer featuredEntryAppComments = null;
        Boolean featuredEntryFollowingPublisher = null;
        Boolean featuredEntryVideo = null;
        String featuredEntryPublisherProfilePic = null;
        String featuredEntryPlatform = null;
        String featuredEntryReacted = null;
        String featuredEntryPublisherName = null;
        String featuredEntryPublishedOn = null;
        String contentTitle = null;
        String contentDescription = null;
        String contentMediaListGet0 = null;
        String featuredEntryAppCommentsString = null;
        // These defaults are what the views receive when the first item or its reactions are
        // missing: zero counts and false flags.
        boolean safeUnboxFollowingPublisher = false;
        boolean safeUnboxVideo = false;
        boolean featuredEntryPublishedOnJavaLangObjectNull = false;
        int likeCount = 0;
        int sadCount = 0;
        int laughCount = 0;
        int loveCount = 0;
        int angryCount = 0;
        int wowCount = 0;
        int robotoMedium = 0;
        int robotoRegular = 0;

        // Mask 0x11 is feedGroup or full rebind. Example: a setFeedGroup alone since the last bind
        // leaves 0x1, so this block and the view updates run, and the 0x10 font and listener block
        // is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                if (feedGroup != null) {
                    // read feedGroup.items
                    feedGroupItems = feedGroup.getItems();
                }

                if (feedGroupItems != null) {
                    // read feedGroup.items[0]
                    featuredEntry = ViewDataBinding.getFromList(feedGroupItems, 0);
                }

                // All fields of the featured entry are read in this one guarded block; a null
                // entry leaves them all null.
                if (featuredEntry != null) {
                    // read feedGroup.items[0].reactionsCount
                    featuredEntryReactionsCount = featuredEntry.getReactionsCount();
                    // read feedGroup.items[0].publisherProfilePic
                    featuredEntryPublisherProfilePic = featuredEntry.getPublisherProfilePic();
                    // read feedGroup.items[0].platform
                    featuredEntryPlatform = featuredEntry.getPlatform();
                    // read feedGroup.items[0].reacted
                    featuredEntryReacted = featuredEntry.isReacted();
                    // read feedGroup.items[0].content
                    featuredEntryContent = featuredEntry.getContent();
                    // read feedGroup.items[0].appComments
                    featuredEntryAppComments = featuredEntry.getAppComments();
                    // read feedGroup.items[0].followingPublisher
                    featuredEntryFollowingPublisher = featuredEntry.isFollowingPublisher();
                    // read feedGroup.items[0].video
                    featuredEntryVideo = featuredEntry.isVideo();
                    // read feedGroup.items[0].publisherName
                    featuredEntryPublisherName = featuredEntry.getPublisherName();
                    // read feedGroup.items[0].publishedOn
                    featuredEntryPublishedOn = featuredEntry.getPublishedOn();
                }

                // The counts stay zero when reactionsCount is null, so setPostLikes still receives
                // six ints.
                if (featuredEntryReactionsCount != null) {
                    likeCount = featuredEntryReactionsCount.getLikeCount();
                    sadCount = featuredEntryReactionsCount.getSadCount();
                    laughCount = featuredEntryReactionsCount.getLaughCount();
                    loveCount = featuredEntryReactionsCount.getLoveCount();
                    angryCount = featuredEntryReactionsCount.getAngryCount();
                    wowCount = featuredEntryReactionsCount.getWowCount();
                }

                // The content supplies the media list for the thumbnail and the title and
                // description that setTitle takes together.
                if (featuredEntryContent != null) {
                    // read feedGroup.items[0].content.mediaList
                    contentMediaList = featuredEntryContent.getMediaList();
                    // read feedGroup.items[0].content.description
                    contentDescription = featuredEntryContent.getDescription();
                    // read feedGroup.items[0].content.title
                    contentTitle = featuredEntryContent.getTitle();
                }

                // Example: appComments 12 becomes the text "12"; null stays null and goes to
                // setText unchanged.
                if (featuredEntryAppComments != null) {
                    // read feedGroup.items[0].appComments.toString()
                    featuredEntryAppCommentsString = featuredEntryAppComments.toString();
                }
                // safeUnbox maps a null Boolean to false, so a missing entry reads as not
                // following the publisher and not a video.
                safeUnboxFollowingPublisher = ViewDataBinding.safeUnbox(featuredEntryFollowingPublisher);
                safeUnboxVideo = ViewDataBinding.safeUnbox(featuredEntryVideo);
                // Taken before the step below replaces a null publishedOn with an empty string.
                featuredEntryPublishedOnJavaLangObjectNull = (featuredEntryPublishedOn) == (null);
            // Records in the local snapshot which branch the publishedOn check took; the
            // replacement below reads the boolean itself.
            if((dirtyFlags & 0x11L) != 0) {
                if(featuredEntryPublishedOnJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The thumbnail uses the first media item; an empty list yields null through
                // getFromList.
                if (contentMediaList != null) {
                    // read feedGroup.items[0].content.mediaList[0]
                    contentMediaListGet0 = ViewDataBinding.getFromList(contentMediaList, 0);
                }
        }
        // Font ids stay 0 unless a full rebind is pending, which does no harm because the font
        // block uses the same 0x10 mask.
        if ((dirtyFlags & 0x10L) != 0) {

                // read @font/roboto_medium and @font/roboto_regular
                robotoMedium = R.font.roboto_medium;
                robotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // A missing publish time becomes an empty string, so setFormattedTime receives ""
                // and not null.
                if (featuredEntryPublishedOnJavaLangObjectNull) {
                    featuredEntryPublishedOn = "";
                }
        }
        // Every view here is set on each feedGroup change, to defaults when the first item is
        // missing, so values from the previous group are overwritten.
        if ((dirtyFlags & 0x11L) != 0) {

            FeedCard.setLiked(this.likeButton, featuredEntryReacted);
            FeedCard.setPlatform(this.commentButton, featuredEntryPlatform);
            // shareButton and youtubeOverlay both receive the same video flag and platform, so
            // both follow the same entry.
            FeedCard.setYoutubeView(this.shareButton, safeUnboxVideo, featuredEntryPlatform);
            FeedCard.setYoutubeView(this.youtubeOverlay, safeUnboxVideo, featuredEntryPlatform);
            FeedCard.loadImage(this.thumbnailView, contentMediaListGet0, false, null);
            // Besides the picture URL, the avatar call also passes R.id.tvPublisherImage and the
            // publisher name.
            FeedCard.loadImage(this.publisherAvatar, featuredEntryPublisherProfilePic, R.id.tvPublisherImage, featuredEntryPublisherName);
            // The view named publisherName receives the formatted publish time, and titleView
            // receives the publisher name.
            FeedCard.setFormattedTime(this.publisherName, featuredEntryPublishedOn);
            TextViewBindingAdapter.setText(this.titleView, featuredEntryPublisherName);
            FeedCard.setTitle(this.subtitleView, contentTitle, contentDescription);
            // likeCountView shows the app comment count as text.
            TextViewBindingAdapter.setText(this.likeCountView, featuredEntryAppCommentsString);
            FeedCard.setFollowing(this.commentCountView, safeUnboxFollowingPublisher);
            // The argument order is like, angry, laugh, love, sad, wow, which differs from the
            // read order above; keep it when editing.
            FeedCard.setPostLikes(this.shareCountView, likeCount, angryCount, laughCount, loveCount, sadCount, wowCount);
        }
        // Listeners, fonts and fixed visibility do not depend on the group, so they are applied
        // once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback fields are final, so these same instances stay attached across all
            // later data changes.
            this.whatsappButton.setOnClickListener(mCallback6);
            this.smallShareButton.setOnClickListener(mCallback7);
            this.titleLayout.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback1);
            FeedCard.setFontFamily(this.newsItemCategoryLabel, robotoRegular);
            // The category label is passed false and the comment count view true; both values are
            // constants and never follow the data.
            FeedEntry.setVisibility(this.newsItemCategoryLabel, false);
            this.newsItemCategoryLabel.setOnClickListener(mCallback3);
            this.timeView.setOnClickListener(mCallback4);
            FeedCard.setFontFamily(this.publisherName, robotoMedium);
            FeedCard.setFontFamily(this.titleView, robotoMedium);
            FeedCard.setFontFamily(this.subtitleView, robotoMedium);
            FeedCard.setFontFamily(this.likeCountView, robotoRegular);
            this.commentCountView.setOnClickListener(mCallback2);
            FeedCard.setFontFamily(this.commentCountView, robotoRegular);
            FeedEntry.setVisibility(this.commentCountView, true);
            FeedCard.setFontFamily(this.shareCountView, robotoRegular);
            FeedCard.setFontFamily(this.viewCountView, robotoMedium);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // feedActions
        OnMatchActionListener feedActions = mFeedActions;
        // feedGroup
        FeedCard feedGroup = mFeedGroup;
        // feedActions != null
        boolean boolFeedActionsJavaLangObjectNull = false;
        // position
        java.lang.Integer position1 = mPosition;



        // Switches on the listener id, not the adapter position. Each case passes the current
        // mPosition and does nothing if feedActions is null. Example: a tap on the category label
        // (id 3) calls onShowStatus with the group and an empty string.
        switch(position) {
            case 1: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    feedActions.onShowLive(view, position1);
                }
                break;
            }
            case 2: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    feedActions.onAction(view, position1);
                }
                break;
            }
            case 3: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    // Only the status action gets an empty string as its last argument.
                    feedActions.onShowStatus(view, position1, feedGroup, "");
                }
                break;
            }
            case 4: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    feedActions.onShowNews(view, position1);
                }
                break;
            }
            case 5: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    feedActions.onShowCommentary(view, position1, feedGroup);
                }
                break;
            }
            case 6: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    // Ids 6 and 7 both call onShowSummary and differ only in the final flag: false
                    // from whatsappButton, true from smallShareButton.
                    feedActions.onShowSummary(view, position1, feedGroup, false);
                }
                break;
            }
            case 7: {

                boolFeedActionsJavaLangObjectNull = (feedActions) != (null);
                if (boolFeedActionsJavaLangObjectNull) {


                    feedActions.onShowSummary(view, position1, feedGroup, true);
                }
                break;
            }
        }
    }
    /* flag mapping
        0x1L: feedGroup
        0x2L: feedActions
        0x8L: position
        0x10L: invalidate all
        0x20L, 0x40L: feedGroup.items[0].publishedOn == null
    flag mapping end*/
}
