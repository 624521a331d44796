/*
 * Turns a click on any view into the activity's onBackPressed, so the tapped view acts as Back.
 */
package app.onboarding.signup

import android.view.View
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class BackClickListener2(private val activity: UserDetailsActivity) : View.OnClickListener {

	override fun onClick(v: View?) {
		activity.onBackPressed()
	}
}
