/*
 * Reads a username-check result and posts true to the view model's isLoading when its msg equals
 * "available" in any letter case, and false otherwise.
 */
package app.onboarding.signup

import app.model.UsernameCheckResponse
import master.feed.news.video.ui.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer
import java.util.Locale

class AvailabilityConsumer(
    private val viewModel: OnboardingViewModel,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // A value that is not a UsernameCheckResponse makes this cast throw.
        val response = t as UsernameCheckResponse
        if (response.msg.lowercase(Locale.getDefault()) == "available") {
            viewModel.isLoading.postValue(true)
        } else {
            viewModel.isLoading.postValue(false)
        }

    }
}
