/*
 * Click handler that hands any tap to the activity's own back-press handling, so the view acts as
 * a back button.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity

class AddInterestsBackListener(private val activity: AddInterestsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
