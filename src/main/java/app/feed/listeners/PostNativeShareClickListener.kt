/*
 * On a click, shares the post through the activity's share method, using the title and url given
 * here with the activity's post id and source.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostNativeShareClickListener(
    private val activity: PostNativeDetailActivity?,
    private val title: String?,
    private val url: String?
) :
        View.OnClickListener {

    override fun onClick(view: View) {
            activity?.share(view.context, activity.postId, title, activity.postSource, false, url)
    }

}
