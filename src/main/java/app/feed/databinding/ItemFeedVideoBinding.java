/*
 * Binds a feed video card to its views. The constructor resolves 33 views in one mapping pass,
 * wraps nine of them in PositionClickListener instances with ids 1 to 9, and schedules a full
 * bind. Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. Every displayed value comes from the first FeedEntry of the bound card, while
 * playerView's listeners depend on the video controller, the video source and the position, and
 * clicks reach onPositionClick, which forwards them to OnMatchActionListener.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import master.feed.news.video.R;
import app.feed.FeedHelper;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.feed.listeners2.OnItemDoubleClickListener;
import app.feed.listeners2.OnItemHoldListener;
import app.feed.listeners2.OnMatchActionListener;
import app.ui.click.PositionClickListener;

public class ItemFeedVideoBinding extends VideoPlayerBaseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the ids of views without a binding tag to fixed slots 22 to 32 of the array that
     * mapBindings fills, so the constructor can read, for example, the seekbar from bindings[27].
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final AppCompatTextView mboundView121;
    @NonNull
    public final AppCompatTextView mboundView1212;
    @NonNull
    public final AppCompatTextView mboundView122;
    @Nullable
    public final View.OnClickListener mCallback29;
    @Nullable
    public final View.OnClickListener mCallback23;
    @Nullable
    public final View.OnClickListener mCallback27;
    @Nullable
    public final View.OnClickListener mCallback31;
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback28;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback24;
    /**
     * Pending-change bits: 1 item, 2 video controller, 4 video source, 8 listener, 32 position, 64
     * full rebind. The setters, invalidateAll, hasPendingBindings and executeBindings read and
     * write it inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.mute, 22);
        viewIndexMap.put(R.id.playController, 23);
        viewIndexMap.put(R.id.playVideo, 24);
        viewIndexMap.put(R.id.backwardVideo, 25);
        viewIndexMap.put(R.id.forwardVideo, 26);
        viewIndexMap.put(R.id.seekbar, 27);
        viewIndexMap.put(R.id.iv, 28);
        viewIndexMap.put(R.id.iv_play_video_bg, 29);
        viewIndexMap.put(R.id.iv_play_video, 30);
        viewIndexMap.put(R.id.unavailable, 31);
        viewIndexMap.put(R.id.ivComment, 32);
    }

    public ItemFeedVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 33 views, placed by binding tag or by
        // viewIndexMap; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, viewIndexMap));
    }

    // Receives the views resolved in a single mapping pass.
    private ItemFeedVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slot order has to match the super constructor's parameter order exactly. A wrong
        // index fails here with ClassCastException, or binds the wrong view when the types happen
        // to agree.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[25], (TextView) bindings[11], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[30], (View) bindings[29], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[21], (LinearLayout) bindings[18], (LinearLayout) bindings[15], (AppCompatImageView) bindings[22], (CircleImageView) bindings[2], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[6], (TextView) bindings[5], (PlayerView) bindings[10], (LinearLayout) bindings[23], (AppCompatImageView) bindings[24], (AppCompatSeekBar) bindings[27], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[3], (LinearLayout) bindings[31], (RelativeLayout) bindings[12]);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // value with 64.
        this.mDirtyFlags = -1;
        this.durationText.setTag(null);
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.muteButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[0];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[1];
        this.mboundView12.setTag(null);
        this.mboundView121 = (AppCompatTextView) bindings[13];
        this.mboundView121.setTag(null);
        this.mboundView1212 = (AppCompatTextView) bindings[14];
        this.mboundView1212.setTag(null);
        this.mboundView122 = (AppCompatTextView) bindings[8];
        this.mboundView122.setTag(null);
        this.avatarImage.setTag(null);
        this.shareButton.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.playerView.setTag(null);
        this.commentsText.setTag(null);
        this.viewsText.setTag(null);
        this.likesText.setTag(null);
        this.sharesText.setTag(null);
        this.overlayLayout.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) returns
        // this instance.
        setRootTag(root);
        // Each listener carries a fixed id that onPositionClick switches on. Field names do not
        // match the ids (mCallback31 carries 8), so trace a view to its action by the id, not by
        // the field name.
        this.mCallback29 = new PositionClickListener(this, 4);
        this.mCallback23 = new PositionClickListener(this, 7);
        this.mCallback27 = new PositionClickListener(this, 1);
        this.mCallback31 = new PositionClickListener(this, 8);
        this.mCallback25 = new PositionClickListener(this, 2);
        this.mCallback21 = new PositionClickListener(this, 9);
        this.mCallback28 = new PositionClickListener(this, 5);
        this.mCallback22 = new PositionClickListener(this, 3);
        this.mCallback24 = new PositionClickListener(this, 6);
        // Schedules the first bind with only the full-rebind bit, which passes every mask checked
        // in executeBindings.
        invalidateAll();
    }

    @Override // app.ui.click.PositionClickListener.PositionClickCallback
    public final void onPositionClick(int callbackId, View view) {
        switch (callbackId) {
            // Ids 1, 5 and 7 belong to mboundView12, overlayLayout and controlsLayout, and all
            // three lead to onShowLive with only the view and position.
            case 1: {
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onShowLive(view, position);
                }
                return;
            }
            case 2: {
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onAction(view, position);
                }
                return;
            }
            case 3: {
                FeedCard feedCard = this.mItem;
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    // This status action passes an empty string as its last argument.
                    callback.onShowStatus(view, position, feedCard, "");
                }
                return;
            }
            case 4: {
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onShowNews(view, position);
                }
                return;
            }
            case 5: {
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onShowLive(view, position);
                }
                return;
            }
            case 6: {
                FeedCard feedCard = this.mItem;
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    // Id 6 belongs to infoLayout; like ids 3, 8 and 9, it passes the current card
                    // along with the position.
                    callback.onShowCommentary(view, position, feedCard);
                }
                return;
            }
            case 7: {
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onShowLive(view, position);
                }
                return;
            }
            case 8: {
                FeedCard feedCard = this.mItem;
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onShowSummary(view, position, feedCard, false);
                }
                return;
            }
            case 9: {
                FeedCard feedCard = this.mItem;
                Integer position = this.mPosition;
                OnMatchActionListener callback = this.mListener;
                if (callback != null) {
                    callback.onShowSummary(view, position, feedCard, true);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void setItem(@Nullable FeedCard feedCard) {
        this.mItem = feedCard;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnMatchActionListener onMatchActionListener) {
        this.mListener = onMatchActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setVideoSource(@Nullable OnItemHoldListener onItemHoldListener) {
        this.mVideoSource = onItemHoldListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside the lock means a setter that runs while the views
        // are being updated sets a fresh bit and schedules another pass, so its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read after the lock is released; if one changes during the pass, its
        // setter has already marked it for the next pass.
        FeedCard feedCard = this.mItem;
        OnItemDoubleClickListener onItemDoubleClickListener = this.mVideoController;
        OnItemHoldListener onItemHoldListener = this.mVideoSource;
        Integer position = this.mPosition;
        String publisherProfilePic;
        String platform;
        String reacted;
        String commentCount;
        String mediaUrl;
        String postId;
        String publisherName;
        String publishedOn;
        boolean shortVideo;
        boolean followingPublisher;
        int likeCount;
        int sadCount;
        int laughCount;
        int loveCount;
        int angryCount;
        int wowCount;
        // Mask 65 means item (1) or full rebind (64). Each lookup falls back when a link is null:
        // with no card, no items, no first entry or no reaction counts, strings stay null,
        // booleans false and counts 0.
        if ((65 & dirtyFlags) != 0) {
            List<FeedEntry> items = feedCard != null ? feedCard.getItems() : null;
            // getFromList returns null for an empty list, so a card with no entries takes the same
            // fallbacks as a null card.
            FeedEntry feedEntry = items != null ? ViewDataBinding.getFromList(items, 0) : null;
            FeedEntry.ReactionsCount reactionsCount = feedEntry != null ? feedEntry.getReactionsCount() : null;
            publisherProfilePic = feedEntry != null ? feedEntry.getPublisherProfilePic() : null;
            platform = feedEntry != null ? feedEntry.getPlatform() : null;
            reacted = feedEntry != null ? feedEntry.isReacted() : null;
            FeedContent content = feedEntry != null ? feedEntry.getContent() : null;
            Integer appComments = feedEntry != null ? feedEntry.getAppComments() : null;
            shortVideo = feedEntry != null ? feedEntry.getShortVideo() : false;
            postId = feedEntry != null ? feedEntry.getPostId() : null;
            Boolean isFollowingPublisher = feedEntry != null ? feedEntry.isFollowingPublisher() : null;
            publisherName = feedEntry != null ? feedEntry.getPublisherName() : null;
            publishedOn = feedEntry != null ? feedEntry.getPublishedOn() : null;
            if (reactionsCount != null) {
                likeCount = reactionsCount.getLikeCount();
                sadCount = reactionsCount.getSadCount();
                laughCount = reactionsCount.getLaughCount();
                loveCount = reactionsCount.getLoveCount();
                angryCount = reactionsCount.getAngryCount();
                wowCount = reactionsCount.getWowCount();
            } else {
                likeCount = 0;
                sadCount = 0;
                laughCount = 0;
                loveCount = 0;
                angryCount = 0;
                wowCount = 0;
            }
            List<String> mediaList = content != null ? content.getMediaList() : null;
            // For example, 12 app comments become "12", while a null count stays null rather than
            // becoming "0".
            commentCount = appComments != null ? appComments.toString() : null;
            // A null follow flag unboxes to false.
            followingPublisher = ViewDataBinding.safeUnbox(isFollowingPublisher);
            mediaUrl = mediaList != null ? ViewDataBinding.getFromList(mediaList, 0) : null;
        } else {
            mediaUrl = null;
            likeCount = 0;
            sadCount = 0;
            laughCount = 0;
            loveCount = 0;
            angryCount = 0;
            wowCount = 0;
            followingPublisher = false;
            commentCount = null;
            reacted = null;
            postId = null;
            platform = null;
            shortVideo = false;
            publisherName = null;
            publishedOn = null;
            publisherProfilePic = null;
        }
        int positionValue;
        // Mask 102 means controller (2), source (4), position (32) or full rebind (64); a null
        // position unboxes to 0.
        if ((102 & dirtyFlags) != 0) {
            positionValue = ViewDataBinding.safeUnbox(position);
        } else {
            positionValue = 0;
        }
        int mediumFont;
        int regularFont;
        // The fonts are fixed resources, so they are only looked up on a full rebind.
        if ((dirtyFlags & 64) != 0) {
            mediumFont = R.font.roboto_medium;
            regularFont = R.font.roboto_regular;
        } else {
            mediumFont = 0;
            regularFont = 0;
        }
        // Click listeners and fonts are set only on a full rebind; item or position changes alone
        // never reattach them.
        if ((dirtyFlags & 64) != 0) {
            FeedCard.setFontFamily(this.durationText, regularFont);
            this.fullscreenButton.setOnClickListener(this.mCallback31);
            this.muteButton.setOnClickListener(this.mCallback21);
            this.controlsLayout.setOnClickListener(this.mCallback23);
            this.infoLayout.setOnClickListener(this.mCallback24);
            this.mboundView12.setOnClickListener(this.mCallback27);
            FeedCard.setFontFamily(this.mboundView121, mediumFont);
            FeedCard.setFontFamily(this.mboundView1212, mediumFont);
            FeedCard.setFontFamily(this.mboundView122, regularFont);
            // Every full rebind hides mboundView122 and shows viewsText.
            FeedEntry.setVisibility(this.mboundView122, false);
            this.mboundView122.setOnClickListener(this.mCallback22);
            this.shareButton.setOnClickListener(this.mCallback29);
            FeedCard.setFontFamily(this.subtitleText, mediumFont);
            FeedCard.setFontFamily(this.nameText, mediumFont);
            FeedCard.setFontFamily(this.commentsText, mediumFont);
            FeedCard.setFontFamily(this.viewsText, regularFont);
            this.viewsText.setOnClickListener(this.mCallback25);
            FeedEntry.setVisibility(this.viewsText, true);
            FeedCard.setFontFamily(this.likesText, mediumFont);
            FeedCard.setFontFamily(this.sharesText, mediumFont);
            this.overlayLayout.setOnClickListener(this.mCallback28);
        }
        // Every view that depends on the card is refreshed together, so one setItem updates the
        // reaction state, platform, avatar, time, name, video, comment count, follow state and
        // like totals.
        if ((dirtyFlags & 65) != 0) {
            FeedCard.setLiked(this.playButton, reacted);
            FeedCard.setPlatform(this.pauseButton, platform);
            // The avatar load also receives the publisher name and the tvPublisherImage id along
            // with the picture URL.
            FeedCard.loadImage(this.avatarImage, publisherProfilePic, master.feed.news.video.R.id.tvPublisherImage, publisherName);
            FeedCard.setFormattedTime(this.subtitleText, publishedOn);
            TextViewBindingAdapter.setText(this.nameText, publisherName);
            // The player receives the ids of the unavailable, ytLayout, mute and playController
            // views together with the URL, post id and short-video flag.
            FeedCard.setVideoUrl(this.playerView, mediaUrl, master.feed.news.video.R.id.unavailable, master.feed.news.video.R.id.ytLayout, master.feed.news.video.R.id.mute, master.feed.news.video.R.id.playController, postId, shortVideo);
            TextViewBindingAdapter.setText(this.commentsText, commentCount);
            FeedCard.setFollowing(this.viewsText, followingPublisher);
            FeedCard.setPostLikes(this.likesText, likeCount, angryCount, laughCount, loveCount, sadCount, wowCount);
        }
        // Any change to controller, source or position registers playerView's listeners again with
        // the current position.
        if ((dirtyFlags & 102) != 0) {
            FeedCard.setListener(this.playerView, onItemDoubleClickListener, onItemHoldListener, positionValue);
        }
    }

    @Override
    public void setVideoController(@Nullable OnItemDoubleClickListener onItemDoubleClickListener) {
        // The controller is bit 2, which only mask 102 checks, so changing it touches no view
        // except playerView's listeners.
        this.mVideoController = onItemDoubleClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer num) {
        // For example, setPosition(5) alone leaves the flags at 32. executeBindings then skips the
        // blocks for masks 65 and 64 and only calls FeedCard.setListener with positionValue 5.
        this.mPosition = num;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit waits for a pass, including bit 8, which changes no view by
        // itself.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops no pending change, because 64 alone passes every
            // mask.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled = true;
        if (3 == variableId) {
            setItem((FeedCard) obj);
        } else if (11 == variableId) {
            setVideoController((OnItemDoubleClickListener) obj);
        } else if (10 == variableId) {
            setVideoSource((OnItemHoldListener) obj);
        } else if (9 == variableId) {
            setListener((OnMatchActionListener) obj);
        } else if (2 == variableId) {
            FeedHelper feedHelper = (FeedHelper) obj;
        } else if (12 == variableId) {
            setPosition((Integer) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
