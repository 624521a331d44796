/*
 * Passes every error it receives to the view model's network-error handler, leaving login state
 * untouched.
 */
package app.onboarding.signup

import io.reactivex.functions.Consumer
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class SignInErrorConsumer(val viewModel: OnboardingViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            viewModel.handleNetworkError(t)
        }

    }
