/*
 * View-binding holder for a settings panel: a LinearLayout root with a header row and title, a
 * RecyclerView, a footer text and a nested NotificationSettingBinding. It only stores the
 * references it is given.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The nested binding is kept whole, so its switch is reached as
   * notificationSettings.notificationSwitch.
   */
  @NonNull
  public final NotificationSettingBinding notificationSettings;

  public SettingsPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView headerIcon,
      @NonNull NotificationSettingBinding notificationSettings, @NonNull LinearLayout headerRow,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayout fieldRow,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.titleText = titleText;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.notificationSettings = notificationSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
