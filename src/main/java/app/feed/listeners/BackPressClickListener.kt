/*
 * Click listener that forwards a tap to the news feed page's onBackPressed handling.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class BackPressClickListener(private val activity: NewsFeedPageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
