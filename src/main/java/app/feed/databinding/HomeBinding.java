/*
 * View-binding holder for a LinearLayout root that contains app-bar content, a nested
 * notification-settings binding, a live container with its RecyclerView of matches, and a
 * ViewPager2. It only stores references handed to its constructor and finds no views itself.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.customview.LiveMatchesView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarContent;

  /**
   * Keeps a whole nested binding rather than its views, so the switch is reached as
   * notificationSettings.notificationSwitch, and that binding's own getRoot gives the included
   * layout.
   */
  @NonNull
  public final NotificationSettingBinding notificationSettings;

  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final RecyclerView matchesList;

  @NonNull
  public final ViewPager2 pager;

  public HomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBarContent,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout toolbarRow,
      @NonNull NotificationSettingBinding notificationSettings, @NonNull LiveMatchesView liveView,
      @NonNull LinearLayout bottomRow, @NonNull LinearLayout liveContainer,
      @NonNull RecyclerView matchesList, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.notificationSettings = notificationSettings;
    this.liveContainer = liveContainer;
    this.matchesList = matchesList;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
