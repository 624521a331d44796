package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

/**
 * Forwards the click to the value icon of PostNativeDetailActivity
 */
class PostLikeLabelClickListener(private val activity: PostNativeDetailActivity) : View.OnClickListener {

    /**
     * The label reuses the icon's own click handling, so both do exactly the same.
     */
    override fun onClick(v: View) {
        // Does nothing when binding or valueIcon is null.
        activity.binding?.valueIcon?.performClick()
    }
}
