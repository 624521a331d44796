/*
 * Re-enables the settings toggle switch when run, and throws if the activity or its binding is
 * null.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.SettingsActivity

class SettingsEnableRunnable(private val activity: SettingsActivity?) :
        Runnable {

    override fun run() {
            activity?.binding!!.toggleSwitch.isEnabled = true
    }

}
