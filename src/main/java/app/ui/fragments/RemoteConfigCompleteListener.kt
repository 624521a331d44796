/*
 * Called when a Remote Config fetch completes. It activates the fetched config only if the task
 * succeeded, but reads the values either way. It then copies up to three ad flags into app
 * preferences.
 */
package app.ui.fragments

import master.feed.news.video.data.local.prefs.AppPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.common.json.JsonMap

class RemoteConfigCompleteListener(private val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            remoteConfig.activate()
        }
        try {
            // "showAllAds" holds JSON. "aboveOREqual" is used unless its "version" is above 116,
            // in which case "below" is used. For example, version 120 picks "below", and version
            // 116 keeps "aboveOREqual".
            val allData = JsonMap(remoteConfig.getString("showAllAds"))
            var data = JsonMap(allData.getString("aboveOREqual"))
            if (116.toLong() < allData.getLong("version")) {
                data = JsonMap(allData.getString("below"))
            }
            // Each flag is written only if its key is present. Parse errors are caught and logged,
            // and flags already written stay stored.
            if (data.contains("showSplash"))
                AppPreferences.getInstance()!!.put("showSplash", data.getBoolean("showSplash"))
            if (data.contains("showExit"))
                AppPreferences.getInstance()!!.put("showExit", data.getBoolean("showExit"))
            if (data.contains("showAppOpenAd"))
                AppPreferences.getInstance()!!.put("showAppOpenAd", data.getBoolean("showAppOpenAd"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
