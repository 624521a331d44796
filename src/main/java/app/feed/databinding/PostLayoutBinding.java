/*
 * Holds final references to the views of a post layout rooted in a RelativeLayout, covering its
 * images, text views, progress bars and seek bar. Callers build it by passing views they have
 * already found to the constructor, which only copies them into fields. From then on, each view is
 * reached directly instead of by searching the hierarchy. Unlike the data-binding classes beside
 * it, it keeps no dirty state, variables or listeners, and it implements ViewBinding so generic
 * code can obtain the root.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PostLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view that represents this whole binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bindingImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView durationView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView muteIcon;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView descriptionView;

  public PostLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bindingImage, @NonNull LinearLayout imageContainer,
      @NonNull ScrollView bindingImageScroll, @NonNull AppCompatImageView thumbnailView,
      @NonNull RelativeLayout contentContainer, @NonNull CardView cardView,
      @NonNull AppCompatImageView overlayImage, @NonNull AppCompatTextView nameView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView dotsIcon,
      @NonNull LinearLayout nameContainer, @NonNull LinearLayout nameLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatImageView errorIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView timeView, @NonNull LinearLayout controlsLayout,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView durationView, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView muteIcon,
      @NonNull TextView countView, @NonNull TextView descriptionView) {
    // Each field is final, so it is written exactly once here and never reassigned.
    this.rootView = rootView;
    this.bindingImage = bindingImage;
    this.imageContainer = imageContainer;
    this.thumbnailView = thumbnailView;
    this.cardView = cardView;
    this.overlayImage = overlayImage;
    this.nameView = nameView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.errorIcon = errorIcon;
    this.progressBar = progressBar;
    this.timeView = timeView;
    this.menuIcon = menuIcon;
    this.seekBar = seekBar;
    this.durationView = durationView;
    this.labelView = labelView;
    this.playIcon = playIcon;
    this.muteIcon = muteIcon;
    this.countView = countView;
    this.descriptionView = descriptionView;
  }

  /**
   * Returns the stored RelativeLayout as a View, as the ViewBinding interface requires, and
   * returns the same object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
