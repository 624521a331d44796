/*
 * Decides where the language screen goes once its work is done. When opened with alreadySelected,
 * it returns RESULT_OK to its caller and closes. Otherwise it records in preferences that the
 * language step is complete, opens the next onboarding screen and finishes itself.
 */
package app.onboarding.signup

import android.app.Activity
import android.content.Intent
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity

class LanguageSelectionRunnable(
    private val activity: LanguageActivity
) : Runnable {

    // Creates the shared preferences instance on first access
    private val appPreferences: AppPreferences
        get() {
            // This is a double-checked lock on the AppPreferences class, so two threads cannot
            // both create an instance, and the outer check skips the lock once one exists.
            if (AppPreferences.instance == null) {
                synchronized(AppPreferences::class.java) {
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences(null)
                    }
                }
            }
            return AppPreferences.instance!!
        }

    override fun run() {
        if (activity.intent.hasExtra("alreadySelected")) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            if ("masterFeedFlavour".equals("cricketFlavour", ignoreCase = true)) {
                appPreferences.putBoolean("interest_selected", true)
                appPreferences.putBoolean("language_selected", true)
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            } else {
                appPreferences.putBoolean("language_selected", true)
                activity.startActivity(Intent(activity, InterestsActivity::class.java))
                activity.finish()
            }
        }
    }
}
