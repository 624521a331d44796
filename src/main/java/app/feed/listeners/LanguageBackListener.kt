/*
 * Click listener that passes any click to the activity's back handling, as a system back press
 * would.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity

class LanguageBackListener(private val activity: FeedLanguageActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.onBackPressed()
    }
}
