/*
 * Abstract binding for a video player card. It keeps the ExoPlayer PlayerView, the playback and
 * control buttons, the publisher and count texts and an overlay layout, and exposes five bindable
 * inputs. Besides the position, FeedCard and OnMatchActionListener used by the other video
 * binding, it takes an OnItemHoldListener held as mVideoSource and an OnItemDoubleClickListener
 * held as mVideoController. Each input has an abstract setter that a subclass implements, and the
 * views are fixed at construction.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.listeners2.OnItemDoubleClickListener;
import app.feed.listeners2.OnItemHoldListener;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView durationText;

    /**
     * playButton and pauseButton are separate views of the same type, so which one is shown is
     * left to code outside this class.
     */
    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView pauseButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView fullscreenButton;

    @NonNull
    public final AppCompatImageView muteButton;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The ExoPlayer view that displays video. This class holds the reference but attaches no
     * player to it.
     */
    @NonNull
    public final PlayerView playerView;

    /**
     * These four AppCompatTextViews sit next to each other in the constructor, so their order
     * there decides which count text each field refers to.
     */
    @NonNull
    public final AppCompatTextView likesText;

    @NonNull
    public final AppCompatTextView commentsText;

    @NonNull
    public final AppCompatTextView sharesText;

    @NonNull
    public final AppCompatTextView viewsText;

    @NonNull
    public final RelativeLayout overlayLayout;

    @Bindable
    public Integer mPosition;
    @Bindable
    public FeedCard mItem;
    @Bindable
    public OnMatchActionListener mListener;
    /**
     * mVideoSource holds an OnItemHoldListener and mVideoController holds an
     * OnItemDoubleClickListener, so callers must pass those listener types to the matching
     * setters.
     */
    @Bindable
    public OnItemHoldListener mVideoSource;
    @Bindable
    public OnItemDoubleClickListener mVideoController;

    /**
     * Views are matched by argument position, and runs of the same type, such as playButton and
     * pauseButton or likesText through viewsText, compile without error if reordered, yet end up
     * in the wrong fields.
     */
    public VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView backArrow, TextView durationText,
                                     AppCompatImageView downloadButton, AppCompatImageView forwardButton,
                                     AppCompatImageView helpButton, AppCompatImageView playButton,
                                     AppCompatImageView pauseButton, AppCompatImageView repeatOneButton,
                                     View divider, AppCompatImageView fullscreenButton,
                                     AppCompatImageView muteButton, LinearLayout controlsLayout,
                                     LinearLayout infoLayout, AppCompatImageView shareAppButton,
                                     CircleImageView avatarImage, AppCompatImageView shareButton,
                                     AppCompatTextView nameText, TextView subtitleText,
                                     PlayerView playerView, LinearLayout qualityButton,
                                     AppCompatImageView qualityText, AppCompatSeekBar speedText,
                                     AppCompatTextView likesText, AppCompatTextView commentsText,
                                     AppCompatTextView sharesText, AppCompatTextView viewsText,
                                     LinearLayout topLayout, RelativeLayout overlayLayout) {
        // The super call must come first. After it, each stored view is assigned exactly once to
        // its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.divider = divider;
        this.fullscreenButton = fullscreenButton;
        this.muteButton = muteButton;
        this.controlsLayout = controlsLayout;
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
        this.shareButton = shareButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.sharesText = sharesText;
        this.viewsText = viewsText;
        this.overlayLayout = overlayLayout;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable FeedCard item);

    public abstract void setListener(@Nullable OnMatchActionListener listener);

    /**
     * Takes an OnItemHoldListener; null is allowed by the annotation.
     */
    public abstract void setVideoSource(@Nullable OnItemHoldListener videoSource);

    /**
     * Takes an OnItemDoubleClickListener; null is allowed by the annotation.
     */
    public abstract void setVideoController(@Nullable OnItemDoubleClickListener videoController);
}
