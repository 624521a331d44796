/*
 * Applies a reaction picked on the detail screen: stores its lowercase name on the activity, then
 * refreshes the reaction view and count.
 */
package app.feed.listeners

import app.feed.AppConstants.ReactionType
import app.feed.cards.FeedEntry
import app.feed.listeners2.OnDataLoadedListener
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import java.util.Locale

internal class ReactionSelectedListener2(private val postNativeDetailActivity1: PostNativeDetailActivity) : OnDataLoadedListener {

    override fun onDataLoaded(feedItem: FeedEntry?, reactionType: ReactionType) {
        // The count grows only when no reaction was set before (empty or "none"); changing an
        // existing reaction leaves it, e.g. 5 stays 5.
        if (postNativeDetailActivity1.reaction.isEmpty() || postNativeDetailActivity1.reaction == "none")
            ++postNativeDetailActivity1.reactionCount
        postNativeDetailActivity1.reaction = reactionType.toString().lowercase(Locale.getDefault())
        postNativeDetailActivity1.updateReactionView()
        postNativeDetailActivity1.updateReactionCount()
    }
}
