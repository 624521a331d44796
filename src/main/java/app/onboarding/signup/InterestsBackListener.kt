/*
 * Back button handler for InterestsActivity that runs the activity's own back-press handling.
 */
package app.onboarding.signup

import android.view.View

import master.feed.news.video.ui.onboarding.InterestsActivity

class InterestsBackListener(val activity: InterestsActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }

}
