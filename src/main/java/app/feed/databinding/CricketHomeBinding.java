/*
 * View-binding holder for a layout with a progress bar, a RecyclerView of tabs and a ViewPager2
 * feed under a RelativeLayout root. It stores the views it is given and does no lookup itself.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class CricketHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView tabsRecycler;

  @NonNull
  public final ViewPager2 feedPager;

  public CricketHomeBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView tabsRecycler, @NonNull ViewPager2 feedPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabsRecycler = tabsRecycler;
    this.feedPager = feedPager;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
