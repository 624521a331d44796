/*
 * Reports an OTP send response to the view model. With flag set it only posts isRegistered true.
 * Otherwise isSuccess becomes true only when the response type is "success" in any letter case.
 */
package app.onboarding.signup

import app.network.api.response.SendOtpResponse
import master.feed.news.video.ui.onboarding.OnboardingViewModel
import java.util.Locale

class ConditionalStatusConsumer(private val flag: Boolean, private val viewModel: OnboardingViewModel) :
	io.reactivex.functions.Consumer<SendOtpResponse> {

	override fun accept(t: SendOtpResponse?) {
		try {
			if (flag) viewModel.isRegistered.postValue(true)
			else {
				if (t!!.type.lowercase(Locale.getDefault()) == "success") viewModel.isSuccess.postValue(true) else viewModel.isSuccess.postValue(
					false
				)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			viewModel.isSuccess.postValue(false)

		}
	}
}
