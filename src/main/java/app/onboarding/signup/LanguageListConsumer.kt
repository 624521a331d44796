/*
 * Publishes a loaded language list to the view model's languages, either unchanged or filtered
 * down to a fixed set of language ids.
 */
package app.onboarding.signup

import app.model.Language
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class LanguageListConsumer(private val viewModel: OnboardingViewModel) :
	io.reactivex.functions.Consumer<List<Language?>> {

	override fun accept(t: List<Language?>?) {
		when {
			// The cricket flavour offers only a fixed set of languages
			"masterFeedFlavour".equals("cricketFlavour", true) -> {
				val orderedLanguages = ArrayList<Language?>()
				// Keeps the input order and drops null entries, because a null id matches none of
				// the listed codes.
				t!!.forEach {
					if ((it?.id == "en") ||
						(it?.id == "hi") ||
						(it?.id == "ta") ||
						(it?.id == "bn") ||
						(it?.id == "te")
					)
						orderedLanguages.add(it)
				}
				viewModel.languages.postValue(orderedLanguages)
			} else -> {
				viewModel.languages.postValue(t)
			}
		}
	}
}
