/*
 * Click handler for one option in a reactions popup: it reports the held post with the ANGRY
 * reaction to the listener, then closes the popup.
 */
package app.ads

import android.view.View
import android.widget.PopupWindow
import app.feed.AppConstants.ReactionType
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry

class AngryReactionClickListener(
    private val feedReactionListener: OnDataLoadedListener,
    private val post: FeedEntry?,
    private val reactionsPopUpWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The post may be null and is passed on as is; the popup is dismissed only after
        // onDataLoaded returns.
        this.feedReactionListener.onDataLoaded(this.post, ReactionType.ANGRY)
        this.reactionsPopUpWindow.dismiss()
    }

}
