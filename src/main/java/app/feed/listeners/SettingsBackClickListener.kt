/*
 * Routes the back-button click to the settings activity's onBackPressed, as the system back key
 * would.
 */
package app.feed.listeners

import android.view.View

import com.calvetec.newsfeedsdk.activity.SettingsActivity

class SettingsBackClickListener(private val activity: SettingsActivity) : View.OnClickListener{

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
