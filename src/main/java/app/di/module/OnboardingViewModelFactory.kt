/*
 * Supplies a no-argument function that constructs OnboardingViewModel from the four dependencies
 * captured when the factory is created. OnboardingComponent hands this function to the ViewModel
 * framework wrapper.
 */
package app.di.module

import app.data.repository.OnboardingRepository
import app.network.error.ContextHolder
import app.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class OnboardingViewModelFactory(
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val networkHelper: ContextHolder,
    private val onboardingRepository: OnboardingRepository
):Function0<OnboardingViewModel>{

    /**
     * Each invoke returns a new view model, but every one shares the same captured
     * CompositeDisposable and repository instances.
     */
    override fun invoke(): OnboardingViewModel {
        return OnboardingViewModel(
            schedulerProvider,
            compositeDisposable,
            networkHelper,
            onboardingRepository
        )
    }
}
