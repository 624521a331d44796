/*
 * Hands a click on to the interests activity's back handling, as if Back were pressed.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity

class InterestsBackListener(private val activity: FeedInterestsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
