/*
 * On a registration change, stores the value on the splash activity and starts a dynamic-link
 * lookup. While hasNavigated is false, it also refreshes remote config and schedules the next step
 * after a stored timeout. Later changes repeat only the lookup.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import master.feed.news.video.data.local.prefs.AppPreferences
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import master.feed.news.video.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit

class LoginObserver(private val activity: SplashActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        activity.isRegistered = t as Boolean

        val callback = EmptySplashCallback()
        val pendingDynamicLinkDataTask = FirebaseDynamicLinks.getInstance()
            .getDynamicLink(activity.intent)
        pendingDynamicLinkDataTask
            .addOnSuccessListener(activity, DynamicLinkSuccessHandler(activity, callback))
            .addOnFailureListener(activity, DynamicLinkFailureLogger)

    if (!activity.hasNavigated) {
        // Read before the fetch below completes, so a new remote timeout takes effect on the next
        // launch; 4000 ms applies until one is stored.
        val timeOut: Long = (AppPreferences.getInstance()!!
            .getLong("splashTimeout", 4000))
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12))
            .addOnCompleteListener(RemoteConfigFetchListener(remoteConfig))

        // The app-open ad is only shown after the first launch
        val timeoutval = AppPreferences.getInstance()!!
            .getInt("appLaunch", 0)
        // On the first launch appLaunch is 0, so the ad is always skipped and 1 is stored; later
        // launches take the ad path only when showAppOpenAd is set.
        if (timeoutval > 0 && "masterFeedFlavour" != "bengaliFlavour"
            && AppPreferences.getInstance()!!.getBoolean("showAppOpenAd", false)
        ) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DelayedAdShower(activity), timeOut)
        } else {
            AppPreferences.getInstance()!!.putInt("appLaunch", 1)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed( SplashNavigator(activity), timeOut
            )
        }
        // Set when the task is scheduled, not when the delayed task runs.
        activity.hasNavigated = true
    }

    }
}
