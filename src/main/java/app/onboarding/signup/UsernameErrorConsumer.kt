/*
 * Hands any error it receives to the view model's network-error handler, with no other side
 * effects.
 */
package app.onboarding.signup

import io.reactivex.functions.Consumer
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class UsernameErrorConsumer(val viewModel: OnboardingViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            viewModel.handleNetworkError(t)
        }

    }
