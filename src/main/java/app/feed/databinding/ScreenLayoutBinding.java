/*
 * Holds direct references to the views of one screen, with no data variables and no rebinding.
 * Whoever builds it passes in every view already found in the inflated layout, and the class only
 * stores them. getRoot returns the same LinearLayout kept as rootLayout, so that is the view a
 * caller attaches to the screen. Every field is final and set once, so using a different view
 * means building a new instance.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScreenLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * loadingBar and progressBar share a type, as do several neighbouring TextViews and image
     * views. The constructor is the only place that decides which view ends up in which field.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The only list view here. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final AppCompatTextView ctaText;

    @NonNull
    public final TextView footnoteText;

    public ScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatarImage,
                                @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
                                @NonNull TextView subtitleText, @NonNull AppCompatImageView closeButton,
                                @NonNull TextView countText, @NonNull AppCompatImageView iconImage,
                                @NonNull TextView timeText, @NonNull TextView dateText,
                                @NonNull TextView authorText, @NonNull LinearLayout footerLayout,
                                @NonNull ProgressBar loadingBar, @NonNull AppCompatImageView moreButton,
                                @NonNull TextView emptyText, @NonNull LinearLayout emptyLayout,
                                @NonNull ProgressBar progressBar, @NonNull ImageView thumbnailImage,
                                @NonNull AppCompatTextView actionText, @NonNull ProgressBar progressBarBig,
                                @NonNull LinearLayout bottomLayout, @NonNull RecyclerView itemsList,
                                @NonNull TextView errorText, @NonNull ImageView playIcon,
                                @NonNull RelativeLayout overlayLayout, @NonNull AppCompatTextView ctaText,
                                @NonNull TextView footnoteText) {
        // The parameter named rootView is stored as rootLayout, and getRoot returns this same
        // field.
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.countText = countText;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.footerLayout = footerLayout;
        this.loadingBar = loadingBar;
        this.moreButton = moreButton;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.thumbnailImage = thumbnailImage;
        this.actionText = actionText;
        this.bottomLayout = bottomLayout;
        this.itemsList = itemsList;
        this.errorText = errorText;
        this.playIcon = playIcon;
        this.overlayLayout = overlayLayout;
        this.ctaText = ctaText;
        this.footnoteText = footnoteText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the stored LinearLayout itself, so a caller gets the same view whose children
        // the other fields refer to.
        return rootLayout;
    }
}
