/*
 * Opens the comments sheet on the podcast screen. Each click builds a new CommentsSheet from the
 * activity's comments with a CommentSubmitListener, replaces activity.commentsSheet with it and
 * shows it tagged with the activity's class name.
 */
package app.feed.listeners

import android.view.View
import app.crypto.alert.CommentsSheet
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class PodcastOptionsClickListener(private val activity: PodcastPlayerActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.commentsSheet =
            CommentsSheet(
                activity.comments,
                CommentSubmitListener(activity)
            )
        activity.commentsSheet?.show(
            activity.supportFragmentManager,
            PodcastPlayerActivity::class.simpleName
        )
    }
}
