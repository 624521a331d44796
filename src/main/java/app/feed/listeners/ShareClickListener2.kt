/*
 * Tap shares the detail screen's post via sharePost, passing the activity's postUrl and postTitle
 * together with the title and url given here.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class ShareClickListener2(private val activity: PostNativeDetailActivity, private val title: String, private val url: String) :
    View.OnClickListener {

    override fun onClick(view: View) {
        activity.sharePost(
            view.context,
            activity.postUrl,
            title,
            activity.postTitle,
            true,
            url
        )
    }
}
