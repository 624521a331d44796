package app.splash

import master.feed.news.video.ui.splash.SplashActivity

// Nothing to do once the dynamic link has been handled.
class EmptySplashCallback : SplashActivity.OnFinishedListener {
    /**
     * With this listener, finishing the dynamic link never navigates. The delayed post does.
     */
    override fun onFinished() { }
}
