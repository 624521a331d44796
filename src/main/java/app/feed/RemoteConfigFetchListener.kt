package app.feed

import app.ads.NewsPrefs
import f.j.b.f.m.d
import f.j.b.f.m.i_2
import f.j.d.a0.j_2

/**
 * Listener for remote config fetch completion.
 * Processes remote config values and updates feed configuration.
 */
class RemoteConfigFetchListener(
    private val remoteConfig: j_2,
    private val spUtil: NewsPrefs,
    private val feedManager: AppConstants2
) : d {
    
    override fun a(task: i_2) {
        // Activation runs only when the fetch task reports success; the sections below read
        // whatever values are then in place either way.
        if (task.r()) {
            remoteConfig.a()
        }
        
        // Process podcasts config
        try {
            val podcastJson = v.a.c(remoteConfig.f("feed_podcasts"))
            spUtil.putBoolean("show_podcasts", podcastJson.b("show_podcasts"))
            spUtil.putLong("show_podcasts_at", podcastJson.f("show_podcasts_at"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Process For You config
        try {
            val forYouJson = v.a.c(remoteConfig.f("feedForYou"))
            spUtil.putBoolean("showForYou", forYouJson.b("showForYou"))
            spUtil.putLong("showForYouAt", forYouJson.f("showForYouAt"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Process socket series config
        try {
            val socketSeries = remoteConfig.f("socket_series")
            spUtil.putString("socket_series", socketSeries)
            
            // A running socket is restarted so it picks up the new series value; an idle socket is
            // left alone.
            if (AppConstants2.socketStarted) {
                feedManager.stopSocket()
                feedManager.startSocket()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Process native ad interval
        try {
            // A failure here leaves the previous interval unchanged.
            AppConstants2.feedNativeAdInterval = remoteConfig.e("feed_native_ad_interval")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
