/*
 * Reacts to a successful comment post: raises the activity's comment count, shows it in two labels
 * and toggles the count views. It also marks a refresh flag for the screen that opened the detail
 * page, raises appComments on the cached card and on the feed-list entry, and finally adds the
 * returned comment to the open comments sheet. All count and cache updates share one try block, so
 * a failure there is printed and the rest of that block is skipped, while the sheet update still
 * runs.
 */
package app.feed.listeners

import android.view.View
import app.model.FeedCommentResponseWrapper
import app.feed.AppConstants
import app.feed.AppConstants2
import app.repository.CommentPoster
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

internal class CommentPostedListener(private val postNativeDetailActivity: PostNativeDetailActivity) : CommentPoster.CommentResponseListener {
    override fun onSuccess(feedCommentResponseWrapper: FeedCommentResponseWrapper) {
        try {
            ++postNativeDetailActivity.commentCount
            postNativeDetailActivity.binding!!.titleText.text = "${postNativeDetailActivity.commentCount}"
            postNativeDetailActivity.binding!!.firstLabel.text = "${postNativeDetailActivity.commentCount}"
            // The count was just raised, so it is normally at least 1; the views are hidden only
            // if it started below zero, e.g. -1 becomes 0.
            if (postNativeDetailActivity.commentCount > 0) {
                postNativeDetailActivity.binding!!.tagCard.visibility = View.VISIBLE
                postNativeDetailActivity.binding!!.valueText.visibility = View.VISIBLE
            } else {
                postNativeDetailActivity.binding!!.tagCard.visibility = View.GONE
                postNativeDetailActivity.binding!!.valueText.visibility = View.GONE
            }
            try {
                // The key is the screenType extra; if that extra is missing, the !! throws and the
                // "feed" flag is set instead.
                AppConstants2.refreshFlags[postNativeDetailActivity.intent.getStringExtra("screenType")!!] =
                    true
            } catch (e: Exception) {
                AppConstants2.refreshFlags["feed"] = true
                e.printStackTrace()
            }
            // Only the first item of the card at the activity's position is changed, and the card
            // is written back under the same interest key.
            if (AppConstants.cardsMap[postNativeDetailActivity.interest] != null) {
                val feedCard = AppConstants.cardsMap[postNativeDetailActivity.interest]!![postNativeDetailActivity.position]
                feedCard.items[0].appComments = feedCard.items[0].appComments!! + 1
                AppConstants.cardsMap[postNativeDetailActivity.interest]!![postNativeDetailActivity.position] = feedCard
            }
            // A one-entry feed list forces index 0, e.g. position 4 with a list of size 1 updates
            // entry 0.
            val i = if (AppConstants.feedList.size == 1) 0 else postNativeDetailActivity.position
            AppConstants.feedList[i].post?.appComments = AppConstants.feedList[i].post?.appComments!! + 1
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Sits outside the try so the comment is still shown after a cache failure; nothing
        // happens if the sheet or the result's comment is null.
        feedCommentResponseWrapper.result?.comment?.let {
            postNativeDetailActivity.commentsSheet?.addComment(it)
        }
    }
}
