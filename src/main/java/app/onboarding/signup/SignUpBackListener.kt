/*
 * Back button handler for SignUpActivity that runs the activity's own back-press handling.
 */
package app.onboarding.signup

import android.view.View

import master.feed.news.video.ui.onboarding.SignUpActivity

class SignUpBackListener(val activity: SignUpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }

}
