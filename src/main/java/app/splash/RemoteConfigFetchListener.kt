/*
 * Activates fetched remote config on success, then copies splashTimeout into preferences either
 * way, so a failed fetch stores the currently active value.
 */
package app.splash

import master.feed.news.video.data.local.prefs.AppPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetchListener(private val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful)
            remoteConfig.activate()
        try {
            // An unset key reads as 0, which gives the next launch no splash delay.
            AppPreferences.getInstance()!!.putLong(
                "splashTimeout",
                remoteConfig.getLong("splashTimeout")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
