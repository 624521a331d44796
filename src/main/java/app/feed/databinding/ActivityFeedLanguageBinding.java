/*
 * Wraps the language picker's views. bind takes a RelativeLayout that is already inflated, looks
 * up six child views by id and passes them to the constructor, which only stores them. Unlike the
 * inflate-based bindings, the constructor is public, so a caller can also build this binding from
 * views it has found itself. rootView is a public field as well as what getRoot returns.
 */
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
import master.feed.news.video.R;

/**
 * View references for the feed's language screen: the language grid, the progress bar, the
 * proceed and back buttons and two header texts.
 */
public final class ActivityFeedLanguageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final AppCompatButton btnProceed;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final ProgressBar pbLoading;
  @NonNull
  public final RecyclerView rvLanguages;
  @NonNull
  public final AppCompatTextView tvSubTitle;
  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivityFeedLanguageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvLanguages,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rvLanguages = rvLanguages;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFeedLanguageBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the view passed is the RelativeLayout at the
    // layout's root; the children are then found within it by id.
    return new ActivityFeedLanguageBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.btnProceed), rootView.findViewById(R.id.ivBack),
        rootView.findViewById(R.id.pbLoading), rootView.findViewById(R.id.rvLanguages),
        rootView.findViewById(R.id.tvSubTitle), rootView.findViewById(R.id.tvTitle));
  }

  /**
   * Declared to return View, so RelativeLayout-specific calls go through the rootView field
   * instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
