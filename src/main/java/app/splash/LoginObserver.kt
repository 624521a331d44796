package app.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import master.feed.news.video.data.local.prefs.AppPreferences
import f.j.d.a0.j_2
import f.j.d.o.d
import master.feed.news.video.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit

class LoginObserver(private val activity: SplashActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // A null or non-Boolean value throws here.
        activity.isRegistered = t as Boolean

        val callback = EmptySplashCallback()
        val pendingDynamicLinkDataTask = d.c()
            .b(activity.intent)
        pendingDynamicLinkDataTask
            .g(activity, DynamicLinkSuccessHandler(activity, callback))
            .d(activity, DynamicLinkFailureLogger)

    // Repeated emissions schedule only one navigation.
    if (!activity.hasNavigated) {
        val timeOut: Long = (AppPreferences.getInstance()!!
            .getLong("splashTimeout", 4000))
        val remoteConfig = j_2.d()
        // 12 hours is passed as 43200 seconds.
        remoteConfig.b(TimeUnit.HOURS.toSeconds(12))
            .b(RemoteConfigFetchListener(remoteConfig))

        // The app-open ad is only shown after the first launch
        val timeoutval = AppPreferences.getInstance()!!
            .getInt("appLaunch", 0)
        // appLaunch 0 always takes the else branch, which stores 1. So the ad path can start only
        // from the second launch.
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
        activity.hasNavigated = true
    }

    }
}
