/*
 * Applies a reaction chosen on the news feed page. The like count rises only when no reaction was
 * set before; after that, the stored reaction, the reaction views and the tab icon are updated.
 */
package app.feed.listeners

import app.feed.AppConstants.ReactionType
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry
import app.feed.core.ads.ReactionIconHelper
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import java.util.Locale

class ReactionSelectedListener(private val activity: NewsFeedPageActivity) : OnDataLoadedListener {
    override fun onDataLoaded(item: FeedEntry?, reactionType: ReactionType) {
        val a = activity
        if (a.reaction.isEmpty() || a.reaction == "none") {
            a.likeCount += 1
        }
        // The enum's string form is lowercased with the default locale before it is stored and
        // passed to the icon helper.
        a.reaction = reactionType.toString().lowercase(Locale.getDefault())
        a.refreshReactions()
        a.binding?.tabTwoText?.setCompoundDrawablesWithIntrinsicBounds(
            ReactionIconHelper().getIcon(a.reaction, a, false),
            null, null, null
        )
    }
}
