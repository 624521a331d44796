/*
 * Builds the onboarding screen's view model. It wraps a factory fed from AppComponent dependencies
 * and asks the ViewModel framework for the instance scoped to the module's activity.
 */
package app.di.component

import androidx.lifecycle.ViewModelProviders
import app.ads.nativead.CreatorViewModelFactory
import app.di.module.ActivityModule
import app.di.module.OnboardingViewModelFactory
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class OnboardingComponent(
    val activityModule: ActivityModule,
    val appComponent: AppComponent,
    builder: Builder,
) : BaseComponent {


    /**
     * ViewModelProviders returns the instance already stored for this activity when one exists, so
     * the wrapped factory only constructs a new view model the first time. Later calls, such as
     * after a configuration change, get the same object, even though the AppComponent getters are
     * still called each time.
     */
    fun createViewModel(): OnboardingViewModel {
        return ViewModelProviders.of(
            activityModule.activity,
            CreatorViewModelFactory(
                OnboardingViewModel::class,
                OnboardingViewModelFactory(
                    appComponent.getSchedulerProvider(),
                    appComponent.getCompositeDisposable(),
                    appComponent.getNetworkHelper(),
                    appComponent.getOnboardingRepository()
                )
            )
        ).get(
            OnboardingViewModel::class.java
        )
    }

    interface Builder {


    }


}
