package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.customview.CustomNumPad;

/**
 * Holds the views of the number pad screen; getRoot returns the scroll view.
 */
public final class NumPadScreenBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final CustomNumPad numPad;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View divider;

    @NonNull
    public final View separator;

    /**
     * The three LinearLayout parameters are accepted but not kept, so they cannot be reached from
     * this binding.
     */
    public NumPadScreenBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull AppCompatImageView backIcon,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView closeIcon,
            @NonNull CardView cardContainer,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView amountText,
            @NonNull LinearLayout linearLayout2,
            @NonNull AppCompatTextView balanceText,
            @NonNull AppCompatTextView statusText,
            @NonNull LinearLayout linearLayout3,
            @NonNull CustomNumPad numPad,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView errorText,
            @NonNull AppCompatImageView actionIcon,
            @NonNull AppCompatTextView footerText,
            @NonNull View divider,
            @NonNull View separator
    ) {
        this.rootScrollView = rootScrollView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.cardContainer = cardContainer;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.statusText = statusText;
        this.numPad = numPad;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.actionIcon = actionIcon;
        this.footerText = footerText;
        this.divider = divider;
        this.separator = separator;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is always the scroll view passed first to the constructor.
        return rootScrollView;
    }
}
