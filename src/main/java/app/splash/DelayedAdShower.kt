/*
 * Delayed splash task that shows the app-open ad if one is available and navigates once the ad
 * flow ends.
 */
package app.splash

import master.feed.news.video.MyApplication
import master.feed.news.video.ui.splash.SplashActivity

class DelayedAdShower(private val activity: SplashActivity) : Runnable {
    override fun run() {
        try {
            run {
                val myApplication = activity.application as MyApplication
                val appOpenedListener: MyApplication.OnShowAdCompleteListener =
                    AdCompleteNavigator(activity)

                // A null ad manager throws here, and the catch then navigates directly so the
                // splash does not stall.
                myApplication.appOpenAdManager!!.showAdIfAvailable(activity, appOpenedListener)
            }
        } catch (e: Exception) {
            activity.navigateNext()
        }
    }
}
