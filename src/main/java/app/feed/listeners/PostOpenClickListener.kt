/*
 * Tap opens the post on the news feed page with nativeFlag and isNative; post may be null at
 * construction but must be set when tapped.
 */
package app.feed.listeners

import android.view.View
import app.model.PostDetailsModel
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class PostOpenClickListener(private val activity: NewsFeedPageActivity, private val post: PostDetailsModel.Post?, private val nativeFlag: Boolean) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.openPost(post!!.post_id, nativeFlag, post.isNative)
    }
}
