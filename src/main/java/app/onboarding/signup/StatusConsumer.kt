/*
 * Sets the view model's isLoggedIn from an OTP response: true only when its type is "success" in
 * any case. A null response throws out of accept.
 */
package app.onboarding.signup

import app.network.api.response.SendOtpResponse
import master.feed.news.video.ui.onboarding.OnboardingViewModel
import java.util.Locale

class StatusConsumer(private val viewModel: OnboardingViewModel) :
	io.reactivex.functions.Consumer<SendOtpResponse> {

	override fun accept(t: SendOtpResponse?) {
		if (t!!.type.lowercase(Locale.getDefault()) == "success") viewModel.isLoggedIn.postValue(true) else viewModel.isLoggedIn.postValue(
			false
		)
	}
}
