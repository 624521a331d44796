/*
 * View-binding holder for a layout with a title and a SwitchCompat. bind finds both views by id
 * under the given root, casts that root to LinearLayout and builds the holder; only the switch and
 * the root are kept in fields.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import master.feed.news.video.R;

public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  public NotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView notificationAlertsTitle, @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup break to one error path, and id still holds the
    // id that failed. Example: if the title is found but the switch is not, id is
    // R.id.notificationSwitch and the exception names that resource.
    missingId: {
      id = R.id.notificationAlertsTitle;
      AppCompatTextView notificationAlertsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (notificationAlertsTitle == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = (SwitchCompat) rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new NotificationSettingBinding((LinearLayout) rootView, notificationAlertsTitle,
          notificationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
