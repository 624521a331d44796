/*
 * When the app-open ad flow reports completion, moves the splash screen on to its next screen.
 */
package app.splash

import master.feed.news.video.MyApplication
import master.feed.news.video.ui.splash.SplashActivity

class AdCompleteNavigator(private val activity: SplashActivity) : MyApplication.OnShowAdCompleteListener {
    override fun onShowAdComplete() {
        activity.navigateNext()
    }
}
