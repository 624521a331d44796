/*
 * Long press opens the reactions popup on the news feed page's likes view, and returns false so
 * the press stays unconsumed.
 */
package app.feed.listeners

import android.view.View
import app.feed.showReactionsPopup
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedLikeLongClickListener(private val activity: NewsFeedPageActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val anchor: View? = activity.binding?.tvLikes
        // Nothing shows if the binding or likes view is null.
        if (anchor != null) {
            anchor.showReactionsPopup(null, ReactionSelectedListener(activity), false, anchor)
        }
        return false
    }
}
