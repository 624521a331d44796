/*
 * Applies a newly chosen reaction to the detail activity's state, then redraws the reaction and
 * its count.
 */
package app.feed.listeners

import app.feed.AppConstants
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import java.util.Locale

class PostReactionListener(
    private val activity: PostNativeDetailActivity
) : OnDataLoadedListener{
    override fun onDataLoaded(position: FeedEntry?, reactionType: AppConstants.ReactionType) {
        activity.apply {
            // The count grows only when there was no reaction before (an empty string or "none"),
            // so switching from one reaction to another leaves it unchanged.
            if (activity.reaction.isEmpty() || activity.reaction == "none") {
                activity.reactionCount++
            }
            // The enum name is stored in lowercase, using the default locale.
            activity.reaction = reactionType.toString()
                .lowercase(Locale.getDefault())
            activity.updateReactionView()
            activity.updateReactionCount()
        }
    }

}
