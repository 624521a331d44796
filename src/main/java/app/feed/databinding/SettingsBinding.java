/*
 * View-binding holder for a screen rooted in a RelativeLayout with a TabLayout, a ViewPager2,
 * several FrameLayout containers, rows, icons and a set of labels and text views. It does no
 * lookup: the constructor receives views that were already found and assigns each kept one to a
 * final, non-null field. Callers reach the views through these public fields, and getRoot hands
 * back the root.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Every field is public and final, so callers can read the views but cannot swap one after
   * construction.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final FrameLayout progressFrame;

  /**
   * The ViewPager2 and the TabLayout are separate fields and nothing here links them, so any
   * tab-to-page syncing must be set up by the code that uses this binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabsRow;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout menuRow;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order differs from the field declaration order, so callers must follow the
   * parameter list. Swapping two same-typed arguments, such as two TextViews, is still accepted
   * and would bind the wrong view.
   */
  public SettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView badgeLabel, @NonNull TextView counterText, @NonNull FrameLayout emptyFrame,
      @NonNull LinearLayout contentRow, @NonNull LinearLayout tabsRow, @NonNull TextView titleText,
      @NonNull FrameLayout errorFrame, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabsContainer,
      @NonNull LinearLayout searchRow, @NonNull LinearLayout headerRow,
      @NonNull LinearLayout footerRow, @NonNull LinearLayout menuRow,
      @NonNull FrameLayout progressFrame, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull FrameLayout adFrame,
      @NonNull ImageView closeIcon, @NonNull ImageView backIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView menuIcon, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull LinearLayout labelsRow, @NonNull TextView labelSix, @NonNull ImageView badgeIcon,
      @NonNull TextView subtitleText, @NonNull ViewPager2 pager) {
    // Each final field is assigned exactly once here, and the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeLabel = badgeLabel;
    this.counterText = counterText;
    this.emptyFrame = emptyFrame;
    this.errorFrame = errorFrame;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.progressFrame = progressFrame;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabsRow = tabsRow;
    this.topFrame = topFrame;
    this.titleText = titleText;
    this.bottomFrame = bottomFrame;
    this.adFrame = adFrame;
    this.closeIcon = closeIcon;
    this.searchRow = searchRow;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.menuRow = menuRow;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.badgeIcon = badgeIcon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
