/*
 * Updates the podcast player after a comment is posted. It raises the comment count, bumps the
 * first item's count in the cardsMap entry for the activity's interest and position, shows the new
 * count and adds the comment to the sheet.
 */
package app.feed.listeners

import app.feed.AppConstants
import app.model.FeedCommentResponseWrapper
import app.repository.CommentPoster
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

/**
 * CommentResponseListener for PodcastPlayerActivity
 */
class PodcastCommentCallback(private val activity: PodcastPlayerActivity) : CommentPoster.CommentResponseListener {

    override fun onSuccess(feedCommentResponseWrapper: FeedCommentResponseWrapper) {
        val a = activity
        try {
            a.commentCount += 1

            if (AppConstants.cardsMap[a.interest] != null) {
                val homeCard = AppConstants.cardsMap[a.interest]!![a.position]
                val c =
                    homeCard.items[0].appComments!! + 1
                homeCard.items[0].appComments = c
                AppConstants.cardsMap[a.interest]!![a.position] = homeCard
            }
            a.binding?.durationView!!.text = a.commentCount.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is kept outside the try, so the comment is still added if a count update threw.
        feedCommentResponseWrapper.result?.comment?.let { a.commentsSheet?.addComment(it) }
    }
}
