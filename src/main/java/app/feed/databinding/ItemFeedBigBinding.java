/*
 * Binds one feed card to a large feed item layout and sends taps on its views to a click handler.
 * The constructor collects 28 views, passes most of them to the superclass, creates seven click
 * listeners that each carry a source id, and marks everything dirty. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings copies data from the first entry of the
 * card's items into the views, and attaches fonts and listeners only on a full pass. Taps return
 * through onPositionClick, which reads the handler, card and position when the tap happens.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.FeedHelper;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.feed.listeners2.OnMatchActionListener;
import app.ui.click.PositionClickListener;

public class ItemFeedBigBinding extends PlayerProfileBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view resource ids to slots in the 28-entry array that mapBindings fills; for example
     * rlYoutube goes to slot 19, which the private constructor casts to a RelativeLayout for the
     * superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(master.feed.news.video.R.id.rlYoutube, 19);
        sViewsWithIds.put(master.feed.news.video.R.id.ivYouTubeThumbnail, 20);
        sViewsWithIds.put(master.feed.news.video.R.id.news_item_category, 21);
        sViewsWithIds.put(master.feed.news.video.R.id.news_item_share_small, 22);
        sViewsWithIds.put(master.feed.news.video.R.id.news_item_whatsapp_share_small, 23);
        sViewsWithIds.put(master.feed.news.video.R.id.llComment, 24);
        sViewsWithIds.put(master.feed.news.video.R.id.ivComment, 25);
        sViewsWithIds.put(master.feed.news.video.R.id.divider, 26);
        sViewsWithIds.put(master.feed.news.video.R.id.divider2, 27);
    }

    /**
     * Slot 0 of the bindings array; on a full pass it receives rootClickListener, source id 1.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Slot 7 of the bindings array; on a full pass it gets the regular font, a fixed visibility of
     * false and commentClickListener.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCategory;
    /**
     * Pending-change bits, read and written under the lock on this: 0x1 card, 0x2 click handler,
     * 0x8 position, 0x10 full pass. It starts at -1 and is overwritten with 0x10 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * The seven listener fields are final and are created in the constructor before the first
     * bind, so the full pass that attaches them never sees null.
     */
    @Nullable
    public final android.view.View.OnClickListener commentClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener likeClickListener;
    @Nullable
    public final android.view.View.OnClickListener whatsappClickListener;
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;
    @Nullable
    public final android.view.View.OnClickListener moreClickListener;
    @Nullable
    public final android.view.View.OnClickListener logoClickListener;

    /**
     * mapBindings walks the view tree under root and returns an array of 28 views, which the
     * private constructor unpacks by slot.
     */
    public ItemFeedBigBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ItemFeedBigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass call must come first, so the slots are cast inline; a slot whose view is
        // not of the cast type throws ClassCastException here, before any field of this class is
        // set.
        super(bindingComponent, root, 0, (View) bindings[26], (View) bindings[27], (androidx.appcompat.widget.AppCompatImageView) bindings[25], (androidx.appcompat.widget.AppCompatImageView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (View) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (ImageView) bindings[20], (android.widget.LinearLayout) bindings[24], (android.widget.LinearLayout) bindings[13], (TextView) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (TextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[23], (RelativeLayout) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // Clears the tag each bound view carried in the layout, after mapBindings has used it to
        // put the view into the array.
        this.badgeIcon.setTag(null);
        this.starIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.highlightView.setTag(null);
        this.playIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.actionsLayout.setTag(null);
        // rootLayout and tvCategory are the two views kept as fields of this class; the other
        // views are held by the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvCategory.setTag(null);
        this.thumbnailIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.logoIcon.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.timeText.setTag(null);
        this.likesText.setTag(null);
        this.commentsText.setTag(null);
        this.sharesText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding, so the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        this.commentClickListener = new PositionClickListener(this, 3);
        this.shareClickListener = new PositionClickListener(this, 6);
        this.likeClickListener = new PositionClickListener(this, 2);
        this.whatsappClickListener = new PositionClickListener(this, 5);
        this.rootClickListener = new PositionClickListener(this, 1);
        this.moreClickListener = new PositionClickListener(this, 7);
        this.logoClickListener = new PositionClickListener(this, 4);
        // Called last, after every final field is assigned, so the first pass sees all views and
        // listeners; it sets 0x10 and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs; 0x10 alone makes executeBindings run both the card branch,
        // mask 0x11, and the full-pass branch.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Scheduling is done outside the lock, which is held only while the flag is written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x2 and 0x8, which executeBindings never tests but
            // still clears.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id: 3 card, 9 click handler, 2 helper, 12 position. An
        // unknown id returns false, so the caller learns that the variable is not part of this
        // layout. An object of the wrong type for a known id throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setRankingViewModel((FeedCard) variable);
        } else if (9 == variableId) {
            setClickHandler((OnMatchActionListener) variable);
        } else if (2 == variableId) {
            // accepted, but not used by this layout
            FeedHelper favHelper = (FeedHelper) variable;
        } else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankingViewModel(@Nullable FeedCard RankingViewModel) {
        this.rankingViewModel = RankingViewModel;
        // The card is stored first and then bit 0x1 is set, so the next executeBindings reads the
        // new card and its first entry again.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding, using the same id that setVariable uses
        // for the card.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable OnMatchActionListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // executeBindings never tests bit 0x2: the handler is read only in onPositionClick, so
            // a new handler takes effect on the next tap without touching any view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Position is also read only at tap time; bit 0x8 just keeps hasPendingBindings true
            // until the next pass clears it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value below starts as null, zero or false. A null card, an empty items list or a
        // null sub-object therefore leaves the views bound with those defaults instead of
        // throwing.
        FeedCard rankingViewModel = this.rankingViewModel;
        java.lang.String rankingViewModelCardType = null;
        java.util.List<FeedEntry> rankingViewModelItems = null;
        FeedEntry rankingViewModelItemsFeedEntry = null;

        int rankingViewModelItemsFeedEntryReactionsCountLikeCount = 0;
        java.lang.String rankingViewModelItemsFeedEntryPublisherProfilePic = null;
        java.lang.String rankingViewModelItemsFeedEntryPlatform = null;
        int rankingViewModelItemsFeedEntryReactionsCountSadCount = 0;
        java.lang.String rankingViewModelItemsFeedEntryReacted = null;
        FeedContent rankingViewModelItemsFeedEntryContent = null;
        int rankingViewModelItemsFeedEntryReactionsCountLaughCount = 0;
        int rankingViewModelItemsFeedEntryReactionsCountLoveCount = 0;
        java.lang.String rankingViewModelItemsFeedEntryContentDescription = null;
        java.lang.String rankingViewModelItemsFeedEntryContentTitle = null;
        java.util.List<java.lang.String> rankingViewModelItemsFeedEntryContentMediaList = null;
        java.lang.Integer rankingViewModelItemsFeedEntryAppComments = null;
        int rankingViewModelItemsFeedEntryReactionsCountAngryCount = 0;
        boolean rankingViewModelItemsFeedEntryFollowingPublisher = false;
        java.lang.String position1 = null;
        FeedEntry.ReactionsCount rankingViewModelItemsFeedEntryReactionsCount = null;
        int rankingViewModelItemsFeedEntryReactionsCountWowCount = 0;
        int java1App_customFontRegular = 0;
        java.lang.String rankingViewModelItemsFeedEntryPublisherName = null;
        boolean rankingViewModelItemsFeedEntryVideo = false;
        java.lang.String position2 = null;
        int java1App_customFontMedium = 0;
        java.lang.String rankingViewModelItemsFeedEntryPublishedOn = null;

        // Runs when the card changed or on a full pass; 0x11 combines bit 0x1 and bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {


                if (rankingViewModel != null) {
                    // read RankingViewModel.cardType
                    rankingViewModelCardType = rankingViewModel.getCardType();
                }
                if (rankingViewModel != null) {
                    // read RankingViewModel.items
                    rankingViewModelItems = rankingViewModel.getItems();
                }


                // getFromList returns null for an index outside the list, so an empty items list
                // gives a null entry and every read from the entry below is skipped.
                if (rankingViewModelItems != null) {
                    // read RankingViewModel.items[0]
                    rankingViewModelItemsFeedEntry = androidx.databinding.ViewDataBinding.getFromList(rankingViewModelItems, 0);
                }


                // Kept boxed so that a missing entry stays null; safeUnbox below turns null into
                // false.
                java.lang.Boolean followingPublisher = null;
                java.lang.Boolean video = null;
                if (rankingViewModelItemsFeedEntry != null) {
                    // read RankingViewModel.items[0].reactionsCount
                    rankingViewModelItemsFeedEntryReactionsCount = rankingViewModelItemsFeedEntry.getReactionsCount();
                    // read RankingViewModel.items[0].publisherProfilePic
                    rankingViewModelItemsFeedEntryPublisherProfilePic = rankingViewModelItemsFeedEntry.getPublisherProfilePic();
                    // read RankingViewModel.items[0].platform
                    rankingViewModelItemsFeedEntryPlatform = rankingViewModelItemsFeedEntry.getPlatform();
                    // read RankingViewModel.items[0].isReacted()
                    rankingViewModelItemsFeedEntryReacted = rankingViewModelItemsFeedEntry.isReacted();
                    // read RankingViewModel.items[0].content
                    rankingViewModelItemsFeedEntryContent = rankingViewModelItemsFeedEntry.getContent();
                    // read RankingViewModel.items[0].appComments
                    rankingViewModelItemsFeedEntryAppComments = rankingViewModelItemsFeedEntry.getAppComments();
                    // read RankingViewModel.items[0].isFollowingPublisher()
                    followingPublisher = rankingViewModelItemsFeedEntry.isFollowingPublisher();
                    // read RankingViewModel.items[0].isVideo()
                    video = rankingViewModelItemsFeedEntry.isVideo();
                    // read RankingViewModel.items[0].publisherName
                    rankingViewModelItemsFeedEntryPublisherName = rankingViewModelItemsFeedEntry.getPublisherName();
                    // read RankingViewModel.items[0].publishedOn
                    rankingViewModelItemsFeedEntryPublishedOn = rankingViewModelItemsFeedEntry.getPublishedOn();
                }


                if (rankingViewModelItemsFeedEntryReactionsCount != null) {
                    // read RankingViewModel.items[0].reactionsCount.likeCount
                    rankingViewModelItemsFeedEntryReactionsCountLikeCount = rankingViewModelItemsFeedEntryReactionsCount.getLikeCount();
                    // read RankingViewModel.items[0].reactionsCount.sadCount
                    rankingViewModelItemsFeedEntryReactionsCountSadCount = rankingViewModelItemsFeedEntryReactionsCount.getSadCount();
                    // read RankingViewModel.items[0].reactionsCount.laughCount
                    rankingViewModelItemsFeedEntryReactionsCountLaughCount = rankingViewModelItemsFeedEntryReactionsCount.getLaughCount();
                    // read RankingViewModel.items[0].reactionsCount.loveCount
                    rankingViewModelItemsFeedEntryReactionsCountLoveCount = rankingViewModelItemsFeedEntryReactionsCount.getLoveCount();
                    // read RankingViewModel.items[0].reactionsCount.angryCount
                    rankingViewModelItemsFeedEntryReactionsCountAngryCount = rankingViewModelItemsFeedEntryReactionsCount.getAngryCount();
                    // read RankingViewModel.items[0].reactionsCount.wowCount
                    rankingViewModelItemsFeedEntryReactionsCountWowCount = rankingViewModelItemsFeedEntryReactionsCount.getWowCount();
                }


                if (rankingViewModelItemsFeedEntryContent != null) {
                    // read RankingViewModel.items[0].content.mediaList
                    rankingViewModelItemsFeedEntryContentMediaList = rankingViewModelItemsFeedEntryContent.getMediaList();
                    // read RankingViewModel.items[0].content.description
                    rankingViewModelItemsFeedEntryContentDescription = rankingViewModelItemsFeedEntryContent.getDescription();
                    // read RankingViewModel.items[0].content.title
                    rankingViewModelItemsFeedEntryContentTitle = rankingViewModelItemsFeedEntryContent.getTitle();
                }


                // read RankingViewModel.items[0].appComments.toString()
                if (rankingViewModelItemsFeedEntryAppComments != null) {
                    // position1 holds the comment count as text, for example an appComments of 12
                    // becomes "12"; a null count leaves it null for likesText.
                    position1 = rankingViewModelItemsFeedEntryAppComments.toString();
                }

                // safeUnbox maps null to false, so an entry without a following or video flag
                // binds as false.
                rankingViewModelItemsFeedEntryFollowingPublisher = androidx.databinding.ViewDataBinding.safeUnbox(followingPublisher);
                rankingViewModelItemsFeedEntryVideo = androidx.databinding.ViewDataBinding.safeUnbox(video);

                // position2 becomes the first media URL, or stays null when the list is null or
                // empty; it is passed to thumbnailIcon.
                if (rankingViewModelItemsFeedEntryContentMediaList != null) {
                    // read RankingViewModel.items[0].content.mediaList.get(0)
                    position2 = androidx.databinding.ViewDataBinding.getFromList(rankingViewModelItemsFeedEntryContentMediaList, 0);
                }
        }
        // Font resource ids are set only on a full pass; on other passes they stay 0, but they are
        // used only under the same 0x10 test further down.
        if ((dirtyFlags & 0x10L) != 0) {
                java1App_customFontMedium = master.feed.news.video.R.font.roboto_medium;
                java1App_customFontRegular = master.feed.news.video.R.font.roboto_regular;
        }

        // Writes the card-driven views from the values gathered above. On a full pass with no
        // card, these setters get the defaults; for example an empty items list binds likesText
        // with null and sharesText with six zero counts.
        if ((dirtyFlags & 0x11L) != 0) {
            app.feed.cards.FeedCard.setLiked(this.badgeIcon, rankingViewModelItemsFeedEntryReacted);
            app.feed.cards.FeedCard.setPlatform(this.starIcon, rankingViewModelItemsFeedEntryPlatform);
            // shareIcon and highlightView get the same video flag and platform.
            app.feed.cards.FeedCard.setYoutubeView(this.shareIcon, rankingViewModelItemsFeedEntryVideo, rankingViewModelItemsFeedEntryPlatform);
            app.feed.cards.FeedCard.setYoutubeView(this.highlightView, rankingViewModelItemsFeedEntryVideo, rankingViewModelItemsFeedEntryPlatform);
            app.feed.cards.FeedCard.loadImage(this.thumbnailIcon, position2, true, rankingViewModelCardType);
            app.feed.cards.FeedCard.loadImage(this.avatarImage, rankingViewModelItemsFeedEntryPublisherProfilePic, master.feed.news.video.R.id.tvPublisherImage, rankingViewModelItemsFeedEntryPublisherName);
            app.feed.cards.FeedCard.setFormattedTime(this.nameText, rankingViewModelItemsFeedEntryPublishedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, rankingViewModelItemsFeedEntryPublisherName);
            app.feed.cards.FeedCard.setTitle(this.timeText, rankingViewModelItemsFeedEntryContentTitle, rankingViewModelItemsFeedEntryContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesText, position1);
            FeedCard.setFollowing(this.commentsText, rankingViewModelItemsFeedEntryFollowingPublisher);
            app.feed.cards.FeedCard.setPostLikes(this.sharesText, rankingViewModelItemsFeedEntryReactionsCountLikeCount, rankingViewModelItemsFeedEntryReactionsCountAngryCount, rankingViewModelItemsFeedEntryReactionsCountLaughCount, rankingViewModelItemsFeedEntryReactionsCountLoveCount, rankingViewModelItemsFeedEntryReactionsCountSadCount, rankingViewModelItemsFeedEntryReactionsCountWowCount);
        }
        // Setup that does not depend on the card: click listeners, fonts and two fixed
        // visibilities, applied only on a full pass, so a card change does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            // Views and source ids: playIcon 6, menuIcon 7, actionsLayout 5, rootLayout 1,
            // tvCategory 3, logoIcon 4, commentsText 2.
            this.playIcon.setOnClickListener(shareClickListener);
            this.menuIcon.setOnClickListener(moreClickListener);
            this.actionsLayout.setOnClickListener(whatsappClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            app.feed.cards.FeedCard.setFontFamily(this.tvCategory, java1App_customFontRegular);
            // The visibility arguments are constants, false here and true for commentsText, so
            // only a full pass sets them.
            FeedEntry.setVisibility(this.tvCategory, false);
            this.tvCategory.setOnClickListener(commentClickListener);
            this.logoIcon.setOnClickListener(logoClickListener);
            app.feed.cards.FeedCard.setFontFamily(this.nameText, java1App_customFontMedium);
            app.feed.cards.FeedCard.setFontFamily(this.scoreText, java1App_customFontMedium);
            app.feed.cards.FeedCard.setFontFamily(this.timeText, java1App_customFontMedium);
            app.feed.cards.FeedCard.setFontFamily(this.likesText, java1App_customFontRegular);
            this.commentsText.setOnClickListener(likeClickListener);
            app.feed.cards.FeedCard.setFontFamily(this.commentsText, java1App_customFontRegular);
            FeedEntry.setVisibility(this.commentsText, true);
            app.feed.cards.FeedCard.setFontFamily(this.sharesText, java1App_customFontRegular);
            app.feed.cards.FeedCard.setFontFamily(this.titleText, java1App_customFontMedium);
        }
    }

    /**
     * Called by a PositionClickListener with its source id and the tapped view. A null handler
     * makes every case do nothing, while a null card or position is passed on unchanged.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = this.position;
        FeedCard rankingViewModel = this.rankingViewModel;
        OnMatchActionListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        // Example: a tap on menuIcon arrives with id 7 and calls onShowSummary with true, while a
        // tap on playIcon arrives with id 6 and calls the same method with false. An id with no
        // case is ignored.
        switch(sourceId) {
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onShowStatus(callbackArg_0, position, rankingViewModel, "");
                }
                break;
            }
            case 6: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onShowSummary(callbackArg_0, position, rankingViewModel, false);
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onAction(callbackArg_0, position);
                }
                break;
            }
            case 5: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onShowCommentary(callbackArg_0, position, rankingViewModel);
                }
                break;
            }
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onShowLive(callbackArg_0, position);
                }
                break;
            }
            case 7: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onShowSummary(callbackArg_0, position, rankingViewModel, true);
                }
                break;
            }
            case 4: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onShowNews(callbackArg_0, position);
                }
                break;
            }
        }
    }

    /**
     * Always returns false, since this binding observes no local fields; the superclass was given
     * a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
