/*
 * A long press on the likes view opens the reactions popup anchored on that view, with a
 * PostReactionListener for the activity; returning false leaves the event unconsumed.
 */
package app.feed.listeners

import android.view.View
import app.feed.showReactionsPopup
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostLikesLongClickListener(private val activity: PostNativeDetailActivity): View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        activity.binding?.tvLikes?.let { likesIcon ->
            likesIcon.showReactionsPopup(null, PostReactionListener(activity), false, likesIcon)
        }
        return false
    }
}
