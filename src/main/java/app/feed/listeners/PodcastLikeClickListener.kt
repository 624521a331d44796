/*
 * Toggles the podcast player's like on tap, keeping the activity's count, the cached feed card in
 * cardsMap and the likes view in step. The cache update is best effort: the activity count, label
 * and icon change even when it fails.
 */
package app.feed.listeners

import android.view.View
import app.feed.AppConstants.ReactionType
import app.feed.AppConstants.cardsMap
import app.feed.core.ads.ReactionIconHelper
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class PodcastLikeClickListener(private val activity: PodcastPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only "none" or "false", in any case, count as not reacted; any other value, such as
        // another reaction type, is cleared by this tap. Example: reaction "none" with count 5
        // gives "like" and 6, and a second tap gives "none" and 5.
        if (activity.reaction.equals(
                "none",
                ignoreCase = true
            ) || activity.reaction.equals("false", ignoreCase = true)
        ) {
            activity.reaction = "like"
            try {
                // The card is looked up by the activity's interest and position, and only its
                // first item is changed, as a FeedEntry; a bad position, another item type or a
                // null count throws and is printed below.
                if (cardsMap.get(activity.interest) != null) {
                    val feedCard: FeedCard =
                        cardsMap[activity.interest]!![activity.position]
                    val likeCount: Int =
                        (feedCard.items?.get(0) as FeedEntry).reactionsCount?.likeCount!! + 1
                    (feedCard.items?.get(0) as FeedEntry).reactionsCount?.likeCount = likeCount
                    (feedCard.items?.get(0) as FeedEntry).reacted = ReactionType.LIKE.toString()
                    cardsMap[activity.interest]!![activity.position] = feedCard
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.likeCount++
        } else {
            activity.reaction = "none"
            try {
                if (cardsMap.get(activity.interest) != null) {
                    val feedCard: FeedCard = cardsMap[activity.interest]!![activity.position]
                    val likeCount: Int =
                        (feedCard.items?.get(0) as FeedEntry).reactionsCount?.likeCount!! - 1
                    (feedCard.items?.get(0) as FeedEntry).reactionsCount?.likeCount = likeCount
                    (feedCard.items?.get(0) as FeedEntry).reacted = ReactionType.NONE.toString()
                    cardsMap[activity.interest]!![activity.position] = feedCard
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.likeCount--
        }
        activity.binding?.tvLikes?.text = activity.likeCount.toString()
        activity.binding?.tvLikes?.setCompoundDrawablesWithIntrinsicBounds(
            ReactionIconHelper().getIcon(
                activity.reaction, activity, false
            ), null, null, null
        )
        activity.refreshReaction()
    }
}
