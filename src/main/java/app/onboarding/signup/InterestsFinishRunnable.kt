/*
 * Closes the interests screen. When opened with the alreadySelected extra it returns RESULT_OK to
 * its caller; otherwise it records interest_selected as true in preferences and opens
 * HomeActivity.
 */
package app.onboarding.signup

import android.app.Activity
import android.content.Intent

import master.feed.news.video.data.local.prefs.AppPreferences

import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity

class InterestsFinishRunnable(val activity: InterestsActivity) : Runnable {

    override fun run() {
        if(activity.intent.hasExtra("alreadySelected")) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }else {
            AppPreferences.getInstance()
                .putBoolean("interest_selected", true)
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            // Finishing after the start keeps the interests screen out of the back stack.
            activity.finish()
        }
    }

}
