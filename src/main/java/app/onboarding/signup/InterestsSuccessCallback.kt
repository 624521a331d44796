/*
 * Once the interests have been saved, posts an InterestsFinishRunnable for the activity on the
 * main thread one second later.
 */
package app.onboarding.signup

import android.os.Handler
import android.os.Looper
import app.repository.PersonalizationRepository
import master.feed.news.video.ui.onboarding.InterestsActivity

class InterestsSuccessCallback(val activity: InterestsActivity) :
	PersonalizationRepository.UpdatePersonalizationListener {

	override fun onSuccess() {
		val handler = Handler(Looper.getMainLooper())
		handler.postDelayed(InterestsFinishRunnable(activity), 1000L)
	}

	override fun onFailure() {

	}
}
