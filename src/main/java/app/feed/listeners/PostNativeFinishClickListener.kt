/*
 * Closes the held post detail activity on a click, and does nothing when the activity is null.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostNativeFinishClickListener(private val activity: PostNativeDetailActivity?) :
        View.OnClickListener {

    override fun onClick(view: View) {
            activity?.finish()
    }

}
