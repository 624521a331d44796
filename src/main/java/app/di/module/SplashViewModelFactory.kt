/*
 * Captures the splash screen's dependencies and builds a SplashViewModel when invoked as a
 * zero-argument function. It follows the onboarding factory's pattern, but without a repository.
 */
package app.di.module

import app.network.error.ContextHolder
import app.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import master.feed.news.video.ui.splash.SplashViewModel

class SplashViewModelFactory(
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val networkHelper: ContextHolder
):Function0<SplashViewModel>{
    /**
     * Each invoke creates a new view model that reuses the single captured disposable container.
     */
    override fun invoke(): SplashViewModel {
        return SplashViewModel(
            schedulerProvider,
            compositeDisposable,
            networkHelper
        )
    }
}
