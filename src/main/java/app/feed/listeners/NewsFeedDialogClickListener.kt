/*
 * Opens the comments sheet for the page's feed item when clicked, storing the sheet on the
 * activity and showing it under the activity's comments tag.
 */
package app.feed.listeners

import android.view.View
import app.crypto.alert.CommentsSheet
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

 class NewsFeedDialogClickListener internal constructor(private val activity: NewsFeedPageActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            try {
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // A new sheet is built on every click and replaces the reference the activity holds.
            activity.commentsSheet = CommentsSheet(activity.feedId, NewsFeedCommentListener(activity))
            activity.commentsSheet?.show(activity.supportFragmentManager, activity.commentsTag)

        }
    }
