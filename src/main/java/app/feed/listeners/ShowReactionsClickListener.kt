/*
 * Opens a new comments sheet for the post and stores it on the activity, where the comment-posted
 * listener adds new comments.
 */
package app.feed.listeners

import android.view.View
import app.crypto.alert.CommentsSheet
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class ShowReactionsClickListener(private val activity: PostNativeDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each click builds a fresh sheet, replacing the earlier reference.
        activity.commentsSheet = CommentsSheet(activity.postId, PostNativeFeedCallback(activity))
        activity.commentsSheet!!.show(activity.supportFragmentManager, activity.sheetTag)
    }
}
