/*
 * Click listener that forwards a click to the first tab's text view through performClick, running
 * whatever click listener that view has.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedTabClickListener(private val activity: NewsFeedPageActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.binding?.tabOneText?.performClick()
    }
}
