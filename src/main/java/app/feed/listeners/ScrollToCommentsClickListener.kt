/*
 * Scrolls the detail screen to the comment input's screen y position and gives that input focus.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class ScrollToCommentsClickListener(private val postNativeDetailActivity: PostNativeDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val location = IntArray(2)
        postNativeDetailActivity.binding!!.searchInput.getLocationOnScreen(location)
        // The target is the on-screen y, not the input's offset inside the scroll view.
        postNativeDetailActivity.binding!!.scrollView.scrollTo(0, location[1])
        postNativeDetailActivity.binding!!.searchInput.requestFocus()
    }
}
