/*
 * Updates the news feed page after a comment is posted. It raises the comment count, flags the
 * originating screen for refresh, bumps the cached counts in cardsMap and feedList, rewrites the
 * title, and then adds the comment to the sheet.
 */
package app.feed.listeners

import app.feed.AppConstants
import app.feed.AppConstants2
import app.model.FeedCommentResponseWrapper
import app.repository.CommentPoster
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

/**
 * CommentResponseListener for NewsFeedPageActivity
 */
class NewsFeedCommentCallback(private val activity: NewsFeedPageActivity) : CommentPoster.CommentResponseListener {

    override fun onSuccess(feedCommentResponseWrapper: FeedCommentResponseWrapper) {
        val a = activity
        try {
            a.commentCount += 1
            try {
                // A missing screenType extra makes the !! throw, so the catch flags the "feed"
                // screen instead.
                AppConstants2.refreshFlags[a.intent.getStringExtra("screenType")!!] = true
            } catch (e: Exception) {
                AppConstants2.refreshFlags["feed"] = true
                e.printStackTrace()
            }

            if (AppConstants.cardsMap[a.interest] != null) {
                val homeCard = AppConstants.cardsMap[a.interest]!![a.position]
                val temp = homeCard.items[0].appComments!!
                homeCard.items[0].appComments = temp + 1
                AppConstants.cardsMap[a.interest]!![a.position] = homeCard
            }

            var index = 0
            // With exactly one entry in feedList, index stays 0 whatever position is; otherwise
            // position selects the entry.
            if (AppConstants.feedList.size != 1) {
                index = a.position
            }

            val c =
                AppConstants.feedList[index].post?.appComments!! + 1
            AppConstants.feedList[index].post?.appComments = c
            a.binding?.titleText!!.text = a.likeCount.toString() + " Likes  & " + c + " Comments"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs outside the try, so the sheet still gets the new comment even if a count
        // update above threw.
        feedCommentResponseWrapper.result?.comment?.let { a.commentsSheet?.addComment(it) }
    }
}
