/*
 * Handles the next tap after sign-up: it marks the user as logged in. Then, depending on a flavour
 * literal, it either saves one default language and sends personalization for the current user, or
 * opens LanguageActivity.
 */
package app.onboarding.signup

import android.content.Intent
import android.view.View

import app.feed.AppConstants2
import app.repository.PersonalizationRepository
import master.feed.news.video.data.local.prefs.AppPreferences
import app.model.Language

import java.util.ArrayList

import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpNextClickListener(val activity: SignUpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Set before branching, so both paths leave the user marked as logged in.
        AppPreferences.getInstance()
            .putBoolean("IS_LOGGED_IN", true)
        // The receiver literal is "masterFeedFlavour", so the first test is false and the else
        // branch below opens LanguageActivity.
        if (!"masterFeedFlavour".equals("masterFeedFlavour", ignoreCase = true) && !"masterFeedFlavour".equals("cricketFlavour", ignoreCase = true)) {
            val languages = ArrayList<Language>()
            // Only one language is chosen: bengaliFlavour gives bn, samachariFlavour gives hi, and
            // anything else gives en.
            if ("masterFeedFlavour".equals("bengaliFlavour", ignoreCase = true)) {
                languages.add(
                    Language(
                        "bn",
                        "Bengali",
                        "",
                        true,
                        ""
                    )
                )
            } else if ("masterFeedFlavour".equals("samachariFlavour", ignoreCase = true)) {
                languages.add(
                    Language(
                        "hi",
                        "hindi",
                        "",
                        true,
                        ""
                    )
                )
            } else {
                languages.add(
                    Language(
                        "en",
                        "English",
                        "",
                        true,
                        ""
                    )
                )
            }
            AppConstants2.adManager.saveSelectedLanguages(languages)
            val userId = AppConstants2.userId
            // With no userId nothing is sent and the screen stays open.
            if (userId != null) {
                PersonalizationRepository().updateUserPersonalization(
                    userId,
                    AppConstants2.interests,
                    AppConstants2.languages,
                    SignUpSuccessListener(activity)
                )
            }
        } else {
            activity.startActivity(Intent(activity, LanguageActivity::class.java))
            // Finished after the start so that back does not return to the sign-up screen.
            activity.finish()
        }
    }
}
