/*
 * Makes a click on the attached view act like pressing Back in the language activity.
 */
package app.onboarding.signup

import android.view.View
import master.feed.news.video.ui.onboarding.LanguageActivity

class BackClickListener(
    private val activity: LanguageActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
