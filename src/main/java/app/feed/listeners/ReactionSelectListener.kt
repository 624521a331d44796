/*
 * Applies a reaction picked in the podcast player's popup: stores it as the lowercased type name,
 * refreshes, and redraws the likes icon.
 */
package app.feed.listeners

import app.feed.AppConstants.ReactionType
import app.feed.core.ads.ReactionIconHelper
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity
import java.util.Locale

class ReactionSelectListener(val activity: PodcastPlayerActivity) : OnDataLoadedListener {
    override fun onDataLoaded(
        item: FeedEntry?,
        reactionType: ReactionType
    ) {
        // Only a first reaction raises the count: from empty or "none" it goes, say, from 3 to 4,
        // while switching between reactions keeps it; the likes text is not rewritten here.
        if (activity.reaction?.isEmpty() == true || activity.reaction == "none") {
            activity.likeCount++
        }

        activity.reaction = reactionType.toString()
            .lowercase(Locale.getDefault())
        activity.refreshReaction()

        activity.binding?.tvLikes?.setCompoundDrawablesWithIntrinsicBounds(
            ReactionIconHelper().getIcon(
                activity.reaction, activity, false
            ), null, null, null
        )
    }
}
