/*
 * Lists the shared dependencies that screen components pull from, such as the scheduler,
 * disposable container, context holder and repository that OnboardingComponent uses.
 */
package app.di.component

import app.data.repository.OnboardingRepository
import app.network.error.ContextHolder
import app.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

interface AppComponent {

    fun getOnboardingRepository(): OnboardingRepository
    fun getCompositeDisposable(): CompositeDisposable
    fun getSchedulerProvider(): SchedulerProvider
    fun getNetworkHelper(): ContextHolder
}
