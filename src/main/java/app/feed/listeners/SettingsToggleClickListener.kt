/*
 * Flips the sticky notification preference on a click, tracking the change and updating the switch
 * image, then re-enables the switch two seconds later.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ads.NewsPrefs
import app.feed.sendDismissBroadcast
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import master.feed.news.video.R

class SettingsToggleClickListener(
    private val activity: SettingsActivity?,
    private val preferences: NewsPrefs?
) :
        View.OnClickListener {

    override fun onClick(view: View) {
            activity?.binding!!.toggleSwitch.isEnabled = false
            activity.trackEvent(
                "SettingsChange",
                "Action",
                "Turnoff notification"
            )
            // When the preference is on, it stores false and triggers the close button's click
            // handler. When it is off, it stores true and sends the dismiss broadcast.
            if (preferences!!.getBoolean("is_sticky_service_on")) {
                preferences!!.putBoolean("is_sticky_service_on", false)
                activity.binding!!.closeButton.performClick()
                activity.binding!!.toggleSwitch.setImageResource(R.drawable.ic_switch_on)
            } else {
                preferences!!.putBoolean("is_sticky_service_on", true)
                activity.sendDismissBroadcast()
                activity.binding!!.toggleSwitch.setImageResource(R.drawable.ic_switch_off)
            }
            val handler = Handler(Looper.getMainLooper())
            // Re-enabling is delayed by 2000 ms through SettingsEnableRunnable on the main looper.
            handler.postDelayed(SettingsEnableRunnable(activity), 2000)
    }

}
