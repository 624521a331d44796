/*
 * Pushes each interests response from an RxJava stream into the view model's interests live data,
 * and postValue lets background threads call it.
 */
package app.onboarding.signup

import master.feed.news.video.data.model.InterestsResponse
import master.feed.news.video.ui.onboarding.OnboardingViewModel
import io.reactivex.functions.Consumer

class OnboardingStateConsumer(private val viewModel: OnboardingViewModel) : Consumer<InterestsResponse> {
    override fun accept(it: InterestsResponse) {
        viewModel.interests.postValue(it)
    }
}
