/*
 * Handles the end of a remote config fetch by activating fetched values on success, then reading
 * four keys in separate try blocks. Podcast, For You and socket series settings are copied into
 * NewsPrefs, and the native ad interval goes into AppConstants2. Each block catches its own
 * exception, so a missing or malformed key does not stop the rest.
 */
package app.feed

import app.ads.NewsPrefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

/**
 * Listener for remote config fetch completion.
 * Processes remote config values and updates feed configuration.
 */
class RemoteConfigFetchListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val spUtil: NewsPrefs,
    private val feedManager: AppConstants2
) : OnCompleteListener<Void> {
    
    override fun onComplete(task: Task<Void>) {
        // On a failed fetch, activation is skipped but the blocks below still run against the
        // values already active.
        if (task.isSuccessful) {
            remoteConfig.activate()
        }
        
        // Process podcasts config
        try {
            val podcastJson = JSONObject(remoteConfig.getString("feed_podcasts"))
            // Both JSON fields must be present, otherwise getBoolean or getLong throws; if only
            // getLong fails, the boolean has already been written.
            spUtil.putBoolean("show_podcasts", podcastJson.getBoolean("show_podcasts"))
            spUtil.putLong("show_podcasts_at", podcastJson.getLong("show_podcasts_at"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Process For You config
        try {
            val forYouJson = JSONObject(remoteConfig.getString("feedForYou"))
            spUtil.putBoolean("showForYou", forYouJson.getBoolean("showForYou"))
            spUtil.putLong("showForYouAt", forYouJson.getLong("showForYouAt"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Process socket series config
        try {
            val socketSeries = remoteConfig.getString("socket_series")
            spUtil.putString("socket_series", socketSeries)
            
            // Only a running socket is restarted, stopped before started, so it can pick up the
            // new series.
            if (AppConstants2.socketStarted) {
                feedManager.stopSocket()
                feedManager.startSocket()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Process native ad interval
        try {
            // Kept in memory on AppConstants2 rather than written to prefs like the other values.
            AppConstants2.feedNativeAdInterval = remoteConfig.getLong("feed_native_ad_interval")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
