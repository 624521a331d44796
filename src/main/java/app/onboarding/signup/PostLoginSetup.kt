/*
 * Called through AppConstants2's init listener from the user details screen, it records the login
 * and then branches on a flavour string. One branch opens the language screen. The other stores a
 * single default language and sends the user's interests and languages to the personalization
 * repository. That repository's callback then returns OK to a waiting caller or opens the
 * interests screen, and finishes the details screen in both cases.
 */
package app.onboarding.signup

import android.app.Activity
import android.content.Intent
import master.feed.news.video.data.local.prefs.AppPreferences
import app.feed.AdManager
import app.feed.AppConstants2
import app.model.Language
import app.repository.PersonalizationRepository
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class PostLoginSetup(private val activity: UserDetailsActivity) : AppConstants2.InitListener{
    override fun onInit() {
        // Set before either branch, so the login flag is kept even if navigation or the repository
        // call never completes.
        AppPreferences.getInstance()!!.putBoolean("IS_LOGGED_IN", true)
        if ("masterFeedFlavour".equals("masterFeedFlavour", ignoreCase = true)
            || "masterFeedFlavour".equals("cricketFlavour", ignoreCase = true)
        ) {
            activity.startActivity(Intent(activity, LanguageActivity::class.java))
            activity.finish()
            return
        } else {
            val languages = ArrayList<Language>()
            val BENGALI = "Bengali"
            val HINDI = "hindi"
            val English = "English"
            if ("masterFeedFlavour".equals("bengaliFlavour", ignoreCase = true)) {
                languages.add(Language("bn", BENGALI, "", true, ""))
            } else if ("masterFeedFlavour".equals("samachariFlavour", ignoreCase = true)) {
                languages.add(Language("hi", HINDI, "", true, ""))
            } else {
                languages.add(Language("en", English, "", true, ""))
            }
            // The one-language list is saved before the repository call, so it is kept even if
            // personalization fails.
            AdManager.saveSelectedLanguages(languages)
            val userId = AppConstants2.userId
            // Without a user id nothing is sent, so no callback runs and this screen stays open.
            if (userId != null) {
                PersonalizationRepository().updateUserPersonalization(
                    userId,
                    AppConstants2.interests, AppConstants2.languages, PersonalizationCallback(activity)
                )
            }
        }
    }

    class PersonalizationCallback(private val activity: UserDetailsActivity) : PersonalizationRepository.UpdatePersonalizationListener {
        override fun onSuccess() {
            // An alreadySelected extra marks a caller that waits for a result; it gets RESULT_OK
            // instead of the interests screen.
            if (activity.intent.hasExtra("alreadySelected")) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                AppPreferences.getInstance()!!.putBoolean("language_selected", true)
                activity.startActivity(Intent(activity, InterestsActivity::class.java))
                activity.finish()
            }
        }

        override fun onFailure() {

        }
    }
}
