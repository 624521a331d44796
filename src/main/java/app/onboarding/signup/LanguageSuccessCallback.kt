/*
 * Once the language choice has been saved, posts a LanguageSelectionRunnable for the activity on
 * the main looper one second later.
 */
package app.onboarding.signup

import android.os.Handler
import android.os.Looper
import app.repository.PersonalizationRepository
import master.feed.news.video.ui.onboarding.LanguageActivity

class LanguageSuccessCallback(private val activity: LanguageActivity) :
	PersonalizationRepository.UpdatePersonalizationListener {

	override fun onSuccess() {
		val handler = Handler(Looper.getMainLooper())
		handler.postDelayed(LanguageSelectionRunnable(activity), 1000L)
	}

	override fun onFailure() {

	}
}
