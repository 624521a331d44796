/*
 * Binds the first entry of a FeedCard to a large video card and routes seven tap targets back to
 * an OnMatchActionListener. The setters for categoryGroup, itemModel, settingsModel and position
 * each raise one dirty bit (0x1, 0x8, 0x20, 0x40) and request a rebind, and invalidateAll sets
 * 0x80. setVideoModel and setPlayerModel only store their value. executeBindings snapshots the
 * flags and uses masks 0x81, 0xc0 and 0xe1 to choose what to redo: publisher data, loading
 * visibility, or the player via FeedCard.setBigVideoUrl. Tap source ids select the callback in
 * onPositionClick.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import app.feed.FeedHelper;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.feed.listeners2.OnIdChangeListener;
import app.feed.listeners2.OnItemDoubleClickListener;
import app.feed.listeners2.OnItemHoldListener;
import app.feed.listeners2.OnMatchActionListener;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class ItemVideoBigBinding extends VideoPlayerBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the layout ids of views that have no binding expression to slots 14 to 20 of the
     * 21-slot array that mapBindings fills, so the constructor can hand those views to the parent
     * by index.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.unavailable, 14);
        VIEW_IDS.put(R.id.mute, 15);
        VIEW_IDS.put(R.id.llYoutubeView, 16);
        VIEW_IDS.put(R.id.feed_like_option, 17);
        VIEW_IDS.put(R.id.feed_message_option, 18);
        VIEW_IDS.put(R.id.feed_forward_option, 19);
        VIEW_IDS.put(R.id.ivComment, 20);
    }

    @Nullable
    public final View.OnClickListener commentClickListener;
    @Nullable
    public final View.OnClickListener forwardClickListener;
    @Nullable
    public final View.OnClickListener messageClickListener;
    @Nullable
    public final View.OnClickListener likeClickListener;
    @Nullable
    public final View.OnClickListener muteClickListener;
    @Nullable
    public final View.OnClickListener shareClickListener;
    @Nullable
    public final View.OnClickListener playClickListener;


    /**
     * Bit layout: 0x1 categoryGroup, 0x8 itemModel, 0x20 settingsModel, 0x40 position, 0x80 full
     * invalidation. Every access is under synchronized(this), and the constructor's invalidateAll
     * replaces the starting -1.
     */
    public long dirtyFlags = -1L;

    public ItemVideoBigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    private ItemVideoBigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] map) {
        // Each argument's slot index must match the position mapBindings assigned to that view;
        // slots 14 to 20 come from VIEW_IDS.
        super(bindingComponent, root, 0
                , (LottieAnimationView) map[12]
                , (TextView) map[4]
                , (ImageView) map[19]
                , (ImageView) map[17]
                , (ImageView) map[18]
                , (AppCompatImageView) map[6]
                , (AppCompatTextView) map[7]
                , (AppCompatTextView) map[5]
                , (AppCompatImageView) map[20]
                , (AppCompatImageView) map[10]
                , (AppCompatImageView) map[11]
                , (LinearLayout) map[8]
                , (LinearLayout) map[16]
                , (AppCompatImageView) map[15]
                , (PlayerView) map[3]
                , (TextView) map[9]
                , (LinearLayout) map[14]
        );

        // Views reached by binding expressions or listeners have cleared the tags that mapBindings
        // used to locate them.
        loadingView.setTag(null);
        durationView.setTag(null);
        thumbnailView.setTag(null);
        nameView.setTag(null);
        subtitleView.setTag(null);
        muteButton.setTag(null);
        shareButton.setTag(null);
        controlsLayout.setTag(null);
        this.container = (ConstraintLayout) map[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) map[1];
        this.titleView.setTag(null);
        this.shareButton2 = (AppCompatImageView) map[13];
        this.shareButton2.setTag(null);
        this.subtitleView2 = (AppCompatTextView) map[2];
        this.subtitleView2.setTag(null);
        playerView.setTag(null);
        captionView.setTag(null);
        setRootTag(root);

        // Each listener carries a distinct source id from 1 to 7, which onPositionClick switches
        // on. They are created before invalidateAll so the first bind can attach them.
        shareClickListener = new PositionClickListener(this, 7);
        commentClickListener = new PositionClickListener(this, 2);
        forwardClickListener = new PositionClickListener(this, 4);
        messageClickListener = new PositionClickListener(this, 3);
        likeClickListener = new PositionClickListener(this, 5);
        muteClickListener = new PositionClickListener(this, 1);
        playClickListener = new PositionClickListener(this, 6);

        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Tap routing, as attached in executeBindings: thumbnailView (2), nameView (3),
        // subtitleView (1) and controlsLayout (4) call onShowLive. muteButton (5) calls
        // onShowCommentary, shareButton (6) calls onShowSummary and shareButton2 (7) calls
        // onShowStatus. Every case does nothing while itemModel is null.
        switch (sourceId) {
            case 7: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;

                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    // Reads the categoryGroup field directly, so the card passed is whatever was
                    // last set, even before a rebind. An empty string is passed as the last
                    // argument.
                    itemModel.onShowStatus(view, position, categoryGroup, "");
                }
                break;
            }
            case 2: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;

                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onShowLive(view, position);
                }
                break;
            }
            case 4: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;

                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onShowLive(view, position);

                }
                break;
            }
            case 3: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;

                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onShowLive(view, position);

                }
                break;
            }
            case 5: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;

                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onShowCommentary(view, position, categoryGroup);
                }
                break;
            }
            case 6: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;
                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onShowSummary(view, position, categoryGroup, false);
                }

                break;
            }


            case 1: {
                final Integer position = this.position;
                OnMatchActionListener itemModel = this.itemModel;

                boolean itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    itemModel.onShowLive(view, position);

                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView shareButton2;
    @NonNull
    public final AppCompatTextView subtitleView2;


    @Override
    public void setCategoryGroup(@Nullable FeedCard CategoryGroup) {
        this.categoryGroup = CategoryGroup;
        synchronized (this) {
            // Bit 0x1 falls in masks 0x81 and 0xe1. A new card therefore refreshes the publisher,
            // title and like views and reconfigures the player, but leaves the loading view alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void setSettingsModel(@Nullable OnIdChangeListener SettingsModel) {
        this.settingsModel = SettingsModel;
        synchronized (this) {
            // Bit 0x20 is only in mask 0xe1, so a new settings model reconfigures the player and
            // touches no other view.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setVideoModel(@Nullable OnItemHoldListener VideoModel) {
        // No dirty bit is raised and no rebind is requested, so a new value here changes no view
        // and does not make hasPendingBindings true.
        this.videoModel = VideoModel;
    }

    @Override
    public void setPlayerModel(@Nullable OnItemDoubleClickListener PlayerModel) {
        this.playerModel = PlayerModel;
    }

    @Override
    public void setItemModel(@Nullable OnMatchActionListener ItemModel) {
        this.itemModel = ItemModel;
        synchronized (this) {
            // Bit 0x8 is in no mask that executeBindings tests; the listener is read only when a
            // tap arrives.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 0x40 is in masks 0xc0 and 0xe1, so a new position updates the loading view and
            // reconfigures the player.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
    public void invalidateAll() {

        synchronized (this) {
            // The flags are replaced, not ORed, so any pending setter bits are dropped. Because
            // 0x80 is in every mask, all blocks run anyway.
            dirtyFlags = 0x80L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Each id casts its value to the setter's type, so a mismatched object throws
        // ClassCastException. Ids that are not listed return false.
        switch (variableId) {
            case 3:
                setCategoryGroup(((FeedCard) variable));

                return true;
            case 11:
                setPlayerModel(((OnItemDoubleClickListener) variable));

                return true;
            case 10:
                setVideoModel(((OnItemHoldListener) variable));

                return true;
            case 9:
                setItemModel(((OnMatchActionListener) variable));

                return true;
            case 2: {
                // the match model is accepted but not bound to any view
                FeedHelper matchModel = (FeedHelper) variable;

                return true;
            }
            case 4:
                setSettingsModel(((OnIdChangeListener) variable));

                return true;
            case 12:
                setPosition(((Integer) variable));

                return true;
        }
        return false;
    }

    /**
     * Reports no change for any field id, so no observable update triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field, hence the explicit this.dirtyFlags. Taking and zeroing
        // it under the lock means a setter called during the bind gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final FeedCard categoryGroup = this.categoryGroup;
        final OnIdChangeListener settingsModel = this.settingsModel;
        final Integer position = this.position;
        final String publisherProfilePic;
        final String reacted;
        final String platform;
        final String shortCode;
        final String videoUrl;
        final String title;
        final String description;
        final String publisherName;
        final int loadingVisibility;
        final boolean shortCodeMissing;
        final int positionValue;

        // Mask 0xe1 covers categoryGroup, settingsModel, position and full invalidation, the
        // inputs that setBigVideoUrl needs. Any of them forces the first entry to be looked up
        // again.
        if ((dirtyFlags & 0xe1L) != 0) {
            final List<FeedEntry> items;
            if (categoryGroup != null) {
                items = categoryGroup.getItems();
            } else {
                items = null;
            }
            // safeUnbox turns a null position into 0, so an unset position is treated as the first
            // one.
            positionValue = ViewDataBinding.safeUnbox(position);
            final FeedEntry firstEntry;
            if (items != null) {
                firstEntry = ViewDataBinding.getFromList(items, 0);
            } else {
                firstEntry = null;
            }

            // Publisher fields are read only on a card change or full invalidation. A
            // position-only change leaves them null here, but their views are not touched in that
            // case either.
            if ((dirtyFlags & 0x81L) != 0 && firstEntry != null) {
                publisherProfilePic = firstEntry.getPublisherProfilePic();
                reacted = firstEntry.isReacted();
                publisherName = firstEntry.getPublisherName();
            } else {
                publisherProfilePic = null;
                reacted = null;
                publisherName = null;
            }

            final FeedContent content;
            if (firstEntry != null) {
                platform = firstEntry.getPlatform();
                content = firstEntry.getContent();
            } else {
                content = null;
                platform = null;
            }

            final List<String> mediaList;
            if (content != null) {
                mediaList = content.getMediaList();
                shortCode = content.getShortCode();
            } else {
                mediaList = null;
                shortCode = null;
            }
            // getFromList returns null for a null or empty media list.
            videoUrl = ViewDataBinding.getFromList(mediaList, 0);

            shortCodeMissing = shortCode == null;
            dirtyFlags |= shortCodeMissing ? 0x200L : 0x100L;

            if ((dirtyFlags & 0x81L) != 0 && content != null) {
                description = content.getDescription();
                title = content.getTitle();
            } else {
                title = null;
                description = null;
            }

            // Example: setPosition(3) alone gives flags 0x40, so both 0xe1 and 0xc0 match and
            // positionValue is 3. The loading view is then set to GONE, whereas a null position
            // unboxes to 0 and shows it.
            if ((dirtyFlags & 0xc0L) != 0) {
                final boolean firstPosition = positionValue == 0;
                dirtyFlags |= firstPosition ? 0x800L : 0x400L;
                // the loading animation is only shown for the item at position 0
                loadingVisibility = firstPosition ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
        } else {
            // Reaching here means no bit of 0xe1 is set. Since 0x81, 0xc0 and 0x80 all lie within
            // 0xe1, none of the view updates below run, and these assignments only satisfy Java's
            // definite assignment of the final locals.
            title = null;
            description = null;
            videoUrl = null;
            publisherProfilePic = null;
            reacted = null;
            loadingVisibility = 0;
            shortCodeMissing = false;
            positionValue = 0;
            platform = null;
            shortCode = null;
            publisherName = null;
        }

        // Whenever the player block runs, a missing short code is passed to the player as an empty
        // string rather than null.
        final String shortCodeText = (dirtyFlags & 0xe1L) != 0 ? (shortCodeMissing ? "" : shortCode) : null;

        if ((dirtyFlags & 0xc0L) != 0) {
            loadingView.setVisibility(loadingVisibility);
        }

        // Listeners, fonts and the shareButton2 setup depend on no variable, so they are applied
        // on full invalidation alone.
        if ((dirtyFlags & 0x80L) != 0) {
            final int robotoRegular = R.font.roboto_regular;
            final int robotoMedium = R.font.roboto_medium;

            FeedCard.setFontFamily(this.durationView, robotoRegular);
            this.thumbnailView.setOnClickListener(commentClickListener);
            this.nameView.setOnClickListener(messageClickListener);

            FeedCard.setFontFamily(this.nameView, robotoRegular);
            FeedCard.setFontFamily(this.subtitleView, robotoRegular);

            this.subtitleView.setOnClickListener(muteClickListener);
            this.muteButton.setOnClickListener(likeClickListener);
            this.shareButton.setOnClickListener(playClickListener);
            this.controlsLayout.setOnClickListener(forwardClickListener);
            FeedCard.setFontFamily(this.titleView, robotoMedium);
            FeedEntry.setVisibility(this.shareButton2, false);

            this.shareButton2.setOnClickListener(shareClickListener);
            FeedCard.setFontFamily(this.subtitleView2, robotoMedium);
            FeedCard.setFontFamily(this.captionView, robotoRegular);
        }

        if ((dirtyFlags & 0x81L) != 0) {
            // muteButton is given the entry's reacted value through FeedCard.setLikedVideo, next
            // to the publisher picture, name and title.
            FeedEntry.setImage(this.thumbnailView, publisherProfilePic);
            TextViewBindingAdapter.setText(this.nameView, publisherName);
            FeedCard.setTitle(this.subtitleView, title, description);
            FeedCard.setLikedVideo(this.muteButton, reacted);
        }

        if ((dirtyFlags & 0xe1L) != 0) {
            // Runs for any change to the card, settings model or position. It passes the first
            // media URL, the short code text, the platform and the unboxed position.
            FeedCard.setBigVideoUrl(this.playerView
                    , videoUrl
                    , shortCodeText
                    , platform
                    , positionValue
                    , settingsModel);
        }
    }
}
