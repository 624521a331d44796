/*
 * Closes the settings screen, first asking a running StickyNotificationService to stop its
 * foreground notification.
 */
package app.feed.listeners

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import app.feed.AppConstants
import app.feed.isServiceRunning

class SettingsStopServiceClickListener(
    private val activity: SettingsActivity?
) :
        View.OnClickListener {

    override fun onClick(view: View) {
            // Disabling the close button blocks further taps while the screen finishes; a null
            // activity or binding throws here.
            activity?.binding!!.closeButton.isEnabled = false
            if (activity.isServiceRunning(
                    StickyNotificationService::class.java
                )
            ) {
                activity.trackEvent(
                    "SettingsChange",
                    "Action",
                    "Close notification"
                )
                // On O_MR1 the stop intent is not sent, although the event is still tracked.
                // Elsewhere the request goes to startForegroundService as an intent with the
                // STOPFOREGROUND action.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                    val serviceIntent = Intent(activity, StickyNotificationService::class.java)
                    serviceIntent.action = AppConstants.ServiceAction.STOPFOREGROUND.toString()
                    ContextCompat.startForegroundService(activity, serviceIntent)
                }
            }
            // The activity finishes whether or not the service was running.
            activity.finish()
    }

}
