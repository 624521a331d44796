/*
 * Stateless shared listener for a switch: on each check change it writes the new state to the
 * global AppConstants flag, then passes it to a new CricketNotifier.
 */
package app.feed.ui;

import android.widget.CompoundButton;

import app.feed.AppConstants;
import app.repository.CricketNotifier;

public final class CricketNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final CricketNotificationToggleListener INSTANCE = new CricketNotificationToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppConstants.cricketNotificationEnabled = isChecked;
        new CricketNotifier().updateCricketNotification(isChecked);
    }
}
