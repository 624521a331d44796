/*
 * On a send-OTP failure, posts false to isSuccess, then passes the error, cast to Throwable, to
 * handleNetworkError.
 */
package app.onboarding.signup

import master.feed.news.video.ui.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer

class SendOtpErrorConsumer(
    private val viewModel: OnboardingViewModel,
) :
    Consumer<Any> {
    override fun accept(t: Any) {
        viewModel.isSuccess.postValue(false)
        viewModel.handleNetworkError(t as Throwable)
    }
}
