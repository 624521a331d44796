/*
 * Opens a tapped feed post by calling the activity's openPost with the post's id, this listener's
 * isNative flag and the post's own isNative flag.
 */
package app.feed.listeners

import android.view.View
import app.model.PostDetailsModel
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedPostClickListener(
    private val activity: NewsFeedPageActivity,
    private val post: PostDetailsModel,
    private val isNative: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.openPost(
            post.post_id,
            isNative,
            post.isNative
        )
    }
}
