/*
 * Passes each Rx error to the view model's handleNetworkError; a null throwable throws at !!.
 */
package app.onboarding.signup

import master.feed.news.video.ui.onboarding.OnboardingViewModel

class ErrorConsumer(private val viewModel: OnboardingViewModel) :
	io.reactivex.functions.Consumer<Throwable> {

	override fun accept(t: Throwable?) {
		viewModel.handleNetworkError(t!!)
	}
}
