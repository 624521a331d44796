/*
 * On long press, shows the reactions popup from secondLabel, and choices go to a
 * ReactionSelectedListener2 for the activity.
 */
package app.feed.listeners

import android.view.View
import app.feed.showReactionsPopup
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostLikesLongClickListener2(
    private val activity: PostNativeDetailActivity
    ): View.OnLongClickListener{
    override fun onLongClick(view: View?): Boolean {
        // Nothing is shown when binding or secondLabel is null; valueIcon must be non-null.
        activity.binding?.secondLabel?.let {
            it.showReactionsPopup(
                null,
                ReactionSelectedListener2(activity),
                false,
                activity.binding!!.valueIcon!!
            )
        }
        // False leaves the long press unconsumed.
        return false
    }
}
