/*
 * Declares the abstract data binding for the compact news card. The constructor receives every
 * view of the layout and hands the root and the local field count to ViewDataBinding. It keeps
 * thirteen of the views as public final fields that other code can reach. The card, its action
 * listener and its position are bindable fields. Only a subclass gives them meaning, through the
 * three abstract setters, and that subclass decides how their values reach the views.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the compact news card: the first post of a card with its publisher, time, title and
 * reaction, and the share buttons whose taps go to the card's action listener.
 */
public abstract class YoutubeNewsItemCompactBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView likeButton;
    @NonNull
    public final AppCompatImageView commentButton;
    @NonNull
    public final AppCompatImageView shareButton;
    /**
     * This field is typed as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View youtubeOverlay;
    @NonNull
    public final AppCompatImageView smallShareButton;
    @NonNull
    public final LinearLayout whatsappButton;
    @NonNull
    public final TextView titleLayout;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final CircleImageView publisherAvatar;
    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final TextView publisherName;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @Bindable
    public FeedCard mFeedGroup;
    @Bindable
    public OnMatchActionListener mFeedActions;
    @Bindable
    public Integer mPosition;

    /**
     * The dividers, the YouTube frame and thumbnail and the two small share icons are taken but not
     * kept.
     */
    public YoutubeNewsItemCompactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerTop, View dividerBottom, AppCompatImageView likeButton, AppCompatImageView commentButton,
            AppCompatImageView shareButton, View youtubeOverlay, AppCompatImageView smallShareButton,
            ImageView youtubeThumbnail, LinearLayout whatsappButton, TextView titleLayout,
            AppCompatImageView thumbnailView, CircleImageView publisherAvatar, AppCompatTextView timeView,
            TextView publisherName, AppCompatImageView shareSmallIcon, AppCompatTextView titleView,
            AppCompatImageView whatsappSmallIcon, RelativeLayout youtubeLayout, AppCompatTextView subtitleView) {
        // The local field count sizes the base class's table of observed fields, so a subclass
        // passes the count its layout needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.shareButton = shareButton;
        this.youtubeOverlay = youtubeOverlay;
        this.smallShareButton = smallShareButton;
        this.whatsappButton = whatsappButton;
        this.titleLayout = titleLayout;
        this.thumbnailView = thumbnailView;
        this.publisherAvatar = publisherAvatar;
        this.timeView = timeView;
        this.publisherName = publisherName;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The parameter is marked nullable, so an implementation must accept a null card.
     */
    public abstract void setFeedGroup(@Nullable FeedCard feedGroup);

    /**
     * The listener can be null as well, so an implementation that forwards taps must check it
     * first.
     */
    public abstract void setFeedActions(@Nullable OnMatchActionListener feedActions);

    /**
     * The position is boxed as an Integer, so it too can be null.
     */
    public abstract void setPosition(@Nullable Integer position);
}
