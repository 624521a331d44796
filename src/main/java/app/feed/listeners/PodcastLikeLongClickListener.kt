package app.feed.listeners

import android.view.View
import app.feed.showReactionsPopup
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

/**
 * Long click listener that shows a reactions popup on the likes view.
 */
class PodcastLikeLongClickListener(private val activity: PodcastPlayerActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val anchor: View? = activity.binding?.tvLikes
        // Without a bound likes view there is nothing to anchor the popup to.
        if (anchor == null) return false
        anchor.showReactionsPopup(null, ReactionSelectListener(activity), false, anchor)
        // Returning false leaves the long click unconsumed.
        return false
    }
}
