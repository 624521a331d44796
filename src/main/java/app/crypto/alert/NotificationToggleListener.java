/*
 * Switch listener that records the cricket notification choice in the static AppConstants flag and
 * passes the same value to a freshly created CricketNotifier; unlike CheckedRefreshListener it
 * notifies no cached listeners.
 */
package app.crypto.alert;

import android.widget.CompoundButton;

import app.feed.AppConstants;
import app.repository.CricketNotifier;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final NotificationToggleListener INSTANCE = new NotificationToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppConstants.cricketNotificationEnabled = isChecked;
        new CricketNotifier().updateCricketNotification(isChecked);
    }
}
