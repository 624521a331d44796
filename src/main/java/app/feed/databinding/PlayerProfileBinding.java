/*
 * Declares the typed views and bindable variables of a player profile card binding. The three
 * abstract setters are left to a subclass; in this package's pattern such a setter stores the
 * value in the matching @Bindable field, raises a dirty bit and requests a rebind. The constructor
 * receives every view the layout maps but keeps only those exposed as fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class PlayerProfileBinding extends ViewDataBinding {
    /**
     * The bindable variables hold the card data, the click receiver and the item position; each
     * starts null until it is set.
     */
    @Bindable
    public FeedCard rankingViewModel;
    @Bindable
    public OnMatchActionListener clickHandler;
    @Bindable
    public Integer position;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final View highlightView;
    @NonNull
    public final AppCompatImageView logoIcon;
    @NonNull
    public final AppCompatImageView starIcon;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final AppCompatImageView thumbnailIcon;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatTextView likesText;
    @NonNull
    public final AppCompatTextView commentsText;
    @NonNull
    public final AppCompatTextView sharesText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Of the 26 view arguments, seven are not stored: bannerImage, coverImage, headerLayout,
     * headerText, arrowIcon, closeIcon and contentLayout. Those views therefore have no field
     * here, and the other 19 are assigned one to one.
     */
    public PlayerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, View bottomDivider, AppCompatImageView bannerImage, AppCompatImageView shareIcon, AppCompatImageView playIcon, AppCompatImageView menuIcon, View highlightView, AppCompatImageView logoIcon, AppCompatImageView starIcon, ImageView coverImage, LinearLayout headerLayout, LinearLayout actionsLayout, TextView headerText, AppCompatImageView badgeIcon, CircleImageView avatarImage, AppCompatImageView thumbnailIcon, AppCompatTextView nameText, TextView timeText, AppCompatImageView arrowIcon, AppCompatTextView scoreText, AppCompatImageView closeIcon, RelativeLayout contentLayout, AppCompatTextView likesText, AppCompatTextView commentsText, AppCompatTextView sharesText, AppCompatTextView titleText) {
        // _localFieldCount tells ViewDataBinding how many observed local fields to track; the
        // concrete bindings in this package pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.shareIcon = shareIcon;
        this.playIcon = playIcon;
        this.menuIcon = menuIcon;
        this.highlightView = highlightView;
        this.logoIcon = logoIcon;
        this.starIcon = starIcon;
        this.actionsLayout = actionsLayout;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.thumbnailIcon = thumbnailIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.sharesText = sharesText;
        this.titleText = titleText;
    }

    public abstract void setRankingViewModel(@Nullable FeedCard rankingViewModel);

    public abstract void setClickHandler(@Nullable OnMatchActionListener clickHandler);

    public abstract void setPosition(@Nullable Integer position);
}
