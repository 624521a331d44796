package app.onboarding.signup

import app.feed.news.video.data.model.InterestsResponse
import master.feed.news.video.ui.onboarding.OnboardingViewModel
import o.a.w.b

class OnboardingStateConsumer(private val viewModel: OnboardingViewModel) : b<InterestsResponse> {
    override fun accept(it: InterestsResponse) {
        // postValue lets this be called off the main thread; observers get the value later on the
        // main thread.
        viewModel.interests.postValue(it)
    }
}
