/*
 * Forwards a click to the activity's shareNewsFeedLink with the view's context, the activity's
 * screenType and shareCategory, a fixed true argument, and the title and url captured at
 * construction.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

/**
 * Click listener for link sharing in NewsFeedPageActivity
 */
class NewsFeedLinkClickListener(
    private val activity: NewsFeedPageActivity,
    private val title: String,
    private val url: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        a.shareNewsFeedLink(
            v.context,
            a.screenType,
            title,
            a.shareCategory,
            true,
            url
        )
    }
}
