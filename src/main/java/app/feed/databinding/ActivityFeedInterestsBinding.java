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
 * View references for the interests screen: the list, the two progress bars, the proceed and
 * back buttons and two header texts.
 */
public final class ActivityFeedInterestsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivityFeedInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbLoader, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvInterests, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The binding of the interests screen's inflated root; a view the screen needs is missing when
   * its id is not in the layout.
   */
  @NonNull
  public static ActivityFeedInterestsBinding bind(@NonNull View rootView) {
    return new ActivityFeedInterestsBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.btnProceed), rootView.findViewById(R.id.ivBack),
        rootView.findViewById(R.id.pbLoader), rootView.findViewById(R.id.pbLoading),
        rootView.findViewById(R.id.rvInterests), rootView.findViewById(R.id.tvSubTitle),
        rootView.findViewById(R.id.tvTitle));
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
