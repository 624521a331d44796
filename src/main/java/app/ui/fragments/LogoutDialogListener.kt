/*
 * Handles the logout dialog's positive button. It resets the ad manager's native ids and ads to
 * empty lists and clears all app preferences. It then posts RestartAppRunnable on the main looper,
 * 500 ms later.
 */
package app.ui.fragments

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import app.feed.AdManager
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import java.util.ArrayList

class LogoutDialogListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        activity.run {
            AdManager.mNativeIds = ArrayList()
            AdManager.mNativeAds = ArrayList()
            AppPreferences.getInstance()?.clear()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(RestartAppRunnable(this), 500)
        }
     }
}
