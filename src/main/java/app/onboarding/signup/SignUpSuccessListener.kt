/*
 * Runs after personalization has been saved. If SignUpActivity was started with the
 * alreadySelected extra, it returns RESULT_OK to its caller and finishes. Otherwise it opens
 * InterestsActivity and then finishes.
 */
package app.onboarding.signup

import android.app.Activity
import android.content.Intent
import app.repository.PersonalizationRepository
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpSuccessListener(
    private val activity: SignUpActivity,
) : PersonalizationRepository.UpdatePersonalizationListener {
    override fun onSuccess() {
        if (activity.intent.hasExtra("alreadySelected")) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.startActivity(
                Intent(
                    activity,
                    InterestsActivity::class.java
                )
            )
            activity.finish()
        }
    }

    /**
     * On failure nothing happens, so the sign-up screen stays open.
     */
    override fun onFailure() {}
}
