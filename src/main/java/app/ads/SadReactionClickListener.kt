/*
 * Click handler for the sad option of a reaction popup: it reports the entry, which may be null,
 * with the SAD type, then closes the popup.
 */
package app.ads

import android.view.View
import android.widget.PopupWindow
import app.feed.AppConstants
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry

class SadReactionClickListener(private val reactionListener: OnDataLoadedListener,private val reaction: FeedEntry?,private val popup: PopupWindow):
        View.OnClickListener {
        override fun onClick(view: View?) {
                reactionListener.onDataLoaded(reaction, AppConstants.ReactionType.SAD)

                popup.dismiss()
        }
}
