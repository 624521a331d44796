/*
 * Holds the login status that SplashActivity posts and LoginObserver watches, and needs no setup
 * work.
 */
package master.feed.news.video.ui.splash

import androidx.lifecycle.MutableLiveData
import app.network.error.ContextHolder
import app.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import master.feed.news.video.ui.base.BaseViewModel

class SplashViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable, networkHelper: ContextHolder
) :
    BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * SplashActivity posts to this on every resume, so observers can receive the same value more
     * than once.
     */
    var loginStatus = MutableLiveData<Boolean>()

    override fun initialize() {

    }
}
