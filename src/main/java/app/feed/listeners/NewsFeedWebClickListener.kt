/*
 * On click, shares the current post by calling sharePost with the view's context, the activity's
 * postId and language, this listener's title and url, and false.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedWebClickListener(
    private val activity: NewsFeedPageActivity,
    private val title: String,
    private val url: String
) : View.OnClickListener {

    override fun onClick(it: View) {
        activity.sharePost(
            it.context,
            activity.postId,
            title,
            activity.language,
            false,
            url
        )
    }
}
