/*
 * Abstract binding for a video feed card. It keeps references to the card's dividers, reaction and
 * share icons, publisher views and texts, and exposes three bindable inputs: a position, a
 * FeedCard and an OnMatchActionListener. The constructor passes the root and local field count to
 * ViewDataBinding and then stores the views it is given. A subclass implements the three setters
 * that take the inputs.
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

public abstract class VideoItemBaseBinding extends ViewDataBinding {

    /**
     * divider1 and divider2 are plain Views, so any view type can be passed for them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatImageView commentIcon;

    @NonNull
    public final AppCompatImageView likeIcon;

    @NonNull
    public final AppCompatImageView whatsappIcon;

    @NonNull
    public final View reactionsBackground;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final LinearLayout reactionsLayout;

    @NonNull
    public final TextView likesCount;

    @NonNull
    public final AppCompatImageView whatsappShareButton;

    /**
     * CircleImageView comes from the hdodenhof library and draws its image cropped to a circle.
     */
    @NonNull
    public final CircleImageView publisherImage;

    @NonNull
    public final AppCompatTextView publisherName;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatTextView publishedOnText;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public Integer mPosition;
    @Bindable
    public FeedCard mItem;
    @Bindable
    public OnMatchActionListener mListener;

    /**
     * Views are matched by argument position. Neighbours of the same type, such as commentIcon,
     * likeIcon and whatsappIcon, or publisherName and the other AppCompatTextViews, compile
     * without error if swapped, yet end up in the wrong fields.
     */
    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View divider1, View divider2, AppCompatImageView commentIcon, AppCompatImageView likeIcon,
                                   AppCompatImageView whatsappIcon, View reactionsBackground, AppCompatImageView shareButton,
                                   ImageView youtubeThumbnail, LinearLayout reactionsLayout, TextView likesCount,
                                   AppCompatImageView whatsappShareButton, CircleImageView publisherImage,
                                   AppCompatTextView publisherName, TextView descriptionText,
                                   AppCompatImageView shareSmallView, AppCompatTextView publishedOnText,
                                   AppCompatImageView whatsappSmallView, RelativeLayout youtubeLayout,
                                   AppCompatTextView titleText) {
        // The super call must come first, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.commentIcon = commentIcon;
        this.likeIcon = likeIcon;
        this.whatsappIcon = whatsappIcon;
        this.reactionsBackground = reactionsBackground;
        this.shareButton = shareButton;
        this.reactionsLayout = reactionsLayout;
        this.likesCount = likesCount;
        this.whatsappShareButton = whatsappShareButton;
        this.publisherImage = publisherImage;
        this.publisherName = publisherName;
        this.descriptionText = descriptionText;
        this.publishedOnText = publishedOnText;
        this.titleText = titleText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable FeedCard item);

    /**
     * The listener is typed OnMatchActionListener, the same type NewsItemBinding2 calls on clicks.
     */
    public abstract void setListener(@Nullable OnMatchActionListener listener);
}
