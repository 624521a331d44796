package app.splash

import master.feed.news.video.ui.splash.SplashActivity

/** Moves the splash on once its wait is over: a loaded splash ad first, else the next screen. */
class SplashNavigator(private val activity: SplashActivity) : Runnable {
    /**
     * Holds the activity until it runs. navigateNext decides where to go.
     */
    override fun run() {
        activity.navigateNext()
    }
}
