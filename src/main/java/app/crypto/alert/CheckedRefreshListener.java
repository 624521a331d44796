/*
 * Switch listener that stores the cricket notification setting in AppConstants, pushes it to a new
 * CricketNotifier, then calls onCancel on each OnCancelListener in NewsPrefs' ad cache map.
 */
package app.crypto.alert;

import android.widget.CompoundButton;

import app.feed.AppConstants;
import app.ads.NewsPrefs;
import app.feed.listeners2.OnCancelListener;
import app.repository.CricketNotifier;

public final class CheckedRefreshListener implements CompoundButton.OnCheckedChangeListener {
    public static final CheckedRefreshListener INSTANCE = new CheckedRefreshListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The static field is written first, so the notifier update and the listeners all run with
        // the new value in place.
        AppConstants.cricketNotificationEnabled = isChecked;
        new CricketNotifier().updateCricketNotification(isChecked);
        // Notify every registered listener about the changed setting
        for (OnCancelListener listener : NewsPrefs.Companion.getAdCacheMap().values()) {
            listener.onCancel();
        }
    }
}
