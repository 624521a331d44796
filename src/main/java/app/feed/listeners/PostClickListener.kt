/*
 * Tap opens the post on the news feed page, passing its post_id, the nativeFlag given here and the
 * post's own isNative.
 */
package app.feed.listeners

import android.view.View
import app.model.PostDetailsModel
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class PostClickListener(private val activity: NewsFeedPageActivity, private val post: PostDetailsModel.Post, private val nativeFlag: Boolean) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.openPost(post.post_id, nativeFlag, post.isNative)
    }
}
