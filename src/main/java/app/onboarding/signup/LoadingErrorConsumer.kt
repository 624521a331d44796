/*
 * Error handler that marks the user as not logged in, then hands the error to the view model's
 * network-error handling.
 */
package app.onboarding.signup

import io.reactivex.functions.Consumer
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class LoadingErrorConsumer(val viewModel: OnboardingViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            viewModel.isLoggedIn.postValue(false)
            viewModel.handleNetworkError(t)
        }

    }
