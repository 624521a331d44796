/*
 * Holds direct references to the views of a tab-and-pager screen: a title, four icons, a secondary
 * layout, a TabLayout and a ViewPager2, all under a LinearLayout root. Unlike the data-binding
 * classes beside it, it keeps no state and has no rebind step; callers read the fields and set the
 * views themselves.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView fourthIcon;

  /**
   * Stores the views in final fields, so the references cannot change after construction.
   */
  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView firstIcon,
      @NonNull LinearLayout secondaryLayout, @NonNull LinearLayout tabLayout,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull TabLayout tabs, @NonNull TextView titleText, @NonNull ViewPager2 pager,
      @NonNull AppCompatImageView fourthIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondaryLayout = secondaryLayout;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tabs = tabs;
    this.titleText = titleText;
    this.pager = pager;
    this.fourthIcon = fourthIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
