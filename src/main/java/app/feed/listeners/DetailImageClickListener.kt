package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

/**
 * Forwards the click to the heading icon of PostNativeDetailActivity
 */
class DetailImageClickListener(private val activity: PostNativeDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Does nothing when binding or headingIcon is null.
        activity.binding?.headingIcon?.performClick()
    }
}
