/*
 * Passes a submitted comment's post id to the detail activity's onResultReceived; a null id and a
 * dismissal are both ignored.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostNativeFeedCallback(
    private val activity: PostNativeDetailActivity
) : NewsFeedPageActivity.CommentsListener{
    override fun onCommentSubmitted(postId: String?) {
        if (postId != null) {
            activity.onResultReceived(postId)
        }
    }
    override fun onCommentsDismissed() {

    }
}
