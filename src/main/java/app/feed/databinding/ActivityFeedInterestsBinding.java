package app.feed.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the interests screen: the list, the progress and error states, the retry
 * button and two header texts.
 */
public final class ActivityFeedInterestsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public ActivityFeedInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton retryButton, @NonNull AppCompatImageView errorIcon,
      @NonNull ProgressBar progressLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorIcon = errorIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the RelativeLayout that encloses every other referenced view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
