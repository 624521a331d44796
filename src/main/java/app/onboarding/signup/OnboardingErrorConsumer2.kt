/*
 * Passes each emitted error, cast to Throwable, to the view model's handleNetworkError.
 */
package app.onboarding.signup

import master.feed.news.video.ui.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer

class OnboardingErrorConsumer2(
    private val viewModel: OnboardingViewModel,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        viewModel.handleNetworkError(t as Throwable)
    }
}
