/*
 * Sends comments submitted through the news feed comments UI for the podcast player's current
 * post, using CommentPoster with the type "text" and a PodcastCommentCallback bound to the
 * activity.
 */
package app.feed.listeners

import app.feed.AppConstants2
import app.repository.CommentPoster
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class CommentSubmitListener(private val activity: PodcastPlayerActivity) : NewsFeedPageActivity.CommentsListener {
    override fun onCommentSubmitted(text: String?) {
        // A null submission sends nothing.
        if (text == null) {
            return
        }
        activity.apply {
            CommentPoster().postComment(
                AppConstants2.userId,
                postId,
                "text",
                text,
                PodcastCommentCallback(this)
            )
        }
    }

    override fun onCommentsDismissed() {
    }
}
