/*
 * Declares the abstract binding base for a video player layout. It keeps ten of the views passed
 * to its constructor as public final fields, including the PlayerView, the Lottie loading
 * animation and the control row. Six bindable variables hold the listeners, the card group and the
 * position. Each variable has an abstract setter for a subclass to implement.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnIdChangeListener;
import app.feed.listeners2.OnItemDoubleClickListener;
import app.feed.listeners2.OnItemHoldListener;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatImageView muteButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView captionView;






    /**
     * The bindable variables start null; the abstract setters below are the way to supply them.
     */
    @Bindable
    public OnItemHoldListener videoModel;

    @Bindable
    public OnIdChangeListener settingsModel;

    @Bindable
    public FeedCard categoryGroup;

    @Bindable
    public Integer position;

    @Bindable
    public OnItemDoubleClickListener playerModel;

    @Bindable
    public OnMatchActionListener itemModel;

    /**
     * The views are stored under names that differ from their parameters. For example,
     * iconRatingHeader becomes thumbnailView, iconPlaybackSpeed becomes muteButton,
     * iconSquadInfoSummaryHeader becomes shareButton, and mediaControllerControlLayout becomes
     * controlsLayout. Argument order must match the parameter list exactly, since many
     * neighbouring parameters share a type and a swap would compile without error.
     */
    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieMediaLoader, TextView heroProgressAction, ImageView iconCast, ImageView iconPip, ImageView iconSquadConfirmHeader, AppCompatImageView iconRatingHeader, AppCompatTextView titleStartAction, AppCompatTextView durationStartAction, AppCompatImageView iconVolume, AppCompatImageView iconPlaybackSpeed, AppCompatImageView iconSquadInfoSummaryHeader, LinearLayout mediaControllerControlLayout, LinearLayout llMuteContainer, AppCompatImageView ivFavoriteIndicator, PlayerView playerView, TextView captionView, LinearLayout muteContainerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = lottieMediaLoader;
        this.durationView = heroProgressAction;
        this.thumbnailView = iconRatingHeader;
        this.nameView = titleStartAction;
        this.subtitleView = durationStartAction;
        this.muteButton = iconPlaybackSpeed;
        this.shareButton = iconSquadInfoSummaryHeader;
        this.controlsLayout = mediaControllerControlLayout;
        this.playerView = playerView;
        this.captionView = captionView;
    }

    public abstract void setVideoModel(@Nullable OnItemHoldListener videoModel);

    public abstract void setSettingsModel(@Nullable OnIdChangeListener settingsModel);

    public abstract void setCategoryGroup(@Nullable FeedCard categoryGroup);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setPlayerModel(@Nullable OnItemDoubleClickListener playerModel);

    public abstract void setItemModel(@Nullable OnMatchActionListener itemModel);
}
