/*
 * Posts a submitted comment as text for the current user against the activity's post, and reports
 * the outcome to a callback bound to that activity.
 */
package app.feed.listeners

import app.feed.AppConstants2
import app.repository.CommentPoster
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedCommentListener(private val activity: NewsFeedPageActivity?) :
        NewsFeedPageActivity.CommentsListener {

    override fun onCommentSubmitted(comment: String?) {
        // A null comment is dropped; otherwise a null activity or postId throws at the call below.
        if (comment != null) {
            val commentPoster = CommentPoster()
            commentPoster.postComment(
                AppConstants2.userId,
                activity!!.postId!!,
                "text",
                comment,
                NewsFeedCommentCallback(activity)
            )
        }
    }

    override fun onCommentsDismissed() {}

}
