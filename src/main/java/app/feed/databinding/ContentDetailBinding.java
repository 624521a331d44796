/*
 * Holds direct, typed references to the views of a content detail screen, so callers can reach
 * each one without a view lookup. Everything comes in through the constructor and is stored in
 * final fields. The binding therefore has no state that changes after construction and no order of
 * calls to follow. getRoot hands back the top-level RelativeLayout, which is the view a screen
 * attaches, and callers fill in text, images and players through the other fields.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Implements ViewBinding only, not data binding: there are no bindable variables, dirty flags or
 * rebinds here, so every change to these views is made by the caller directly.
 */
public final class ContentDetailBinding implements ViewBinding {
  /**
   * The top of the hierarchy and the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final CircleImageView authorImage;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final TextView shareText;

  /**
   * youtubePlayerView, videoWebView and youtubeExoPlayer are three separate video surfaces held
   * side by side; the binding does not choose between them, so showing one and hiding the others
   * is up to the caller.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final AdvancedWebView videoWebView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView viewCountText;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView publisherText;

  @NonNull
  public final PlayerView youtubeExoPlayer;

  /**
   * Arguments are matched to fields only by position. Many share a type, such as the TextViews or
   * LinearLayouts, so swapping two of them, for example likesText and shareText, still compiles
   * but wires each field to the other view.
   */
  public ContentDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout actionsLayout, @NonNull AppCompatImageView backView,
      @NonNull FrameLayout container, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull AppCompatImageView logoView, @NonNull CircleImageView authorImage,
      @NonNull AppCompatImageView verifiedBadge, @NonNull IncludedLayoutBinding includedLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout mediaLayout, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatTextView authorText, @NonNull TextView commentsText,
      @NonNull TextView errorText, @NonNull ImageView errorView,
      @NonNull ImageView placeholderView, @NonNull AppCompatImageView thumbnailView,
      @NonNull TextView footerText, @NonNull TextView likesText,
      @NonNull ScrollView scrollView, @NonNull TextView blockText,
      @NonNull TextView shareText, @NonNull YouTubePlayerView youtubePlayerView,
      @NonNull AdvancedWebView videoWebView, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout shareButton, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout tagsLayout, @NonNull TextView descriptionText,
      @NonNull ImageView likeButton, @NonNull TextView retryText,
      @NonNull LinearLayout backButton, @NonNull ImageView shareIcon,
      @NonNull TextView sourceText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView viewCountText,
      @NonNull AppCompatTextView followText, @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView publisherText,
      @NonNull PlayerView youtubeExoPlayer) {
    // The @NonNull marks are not checked at run time, so a null argument is stored as is and fails
    // only later, when a caller touches that field.
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.backView = backView;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.logoView = logoView;
    this.authorImage = authorImage;
    this.verifiedBadge = verifiedBadge;
    this.frameLayout = frameLayout;
    this.authorText = authorText;
    this.commentsText = commentsText;
    this.errorText = errorText;
    this.errorView = errorView;
    this.footerText = footerText;
    this.likesText = likesText;
    this.scrollView = scrollView;
    this.blockText = blockText;
    this.shareText = shareText;
    this.youtubePlayerView = youtubePlayerView;
    this.videoWebView = videoWebView;
    this.errorLayout = errorLayout;
    this.shareButton = shareButton;
    this.loadingView = loadingView;
    this.tagsLayout = tagsLayout;
    this.descriptionText = descriptionText;
    this.likeButton = likeButton;
    this.retryText = retryText;
    this.backButton = backButton;
    this.shareIcon = shareIcon;
    this.sourceText = sourceText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
    this.followText = followText;
    this.categoryText = categoryText;
    this.timeText = timeText;
    this.publisherText = publisherText;
    // Each of the 39 final fields is assigned exactly once, here, and the constructor does nothing
    // else.
    this.youtubeExoPlayer = youtubeExoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
