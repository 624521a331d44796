/*
 * Toggles the like on the post open in NewsFeedPageActivity and keeps the shared caches in step
 * with it. A click first flags the screen type for refresh, then flips likeState, adjusts the like
 * count and reaction in AppConstants.cardsMap and AppConstants.feedList, updates the activity's
 * own counter and title, and finally swaps the tab icon and calls refreshLikeState. The two
 * branches mirror each other and differ only in +1 or -1 and LIKE or NONE.
 */
package app.feed.listeners

import android.view.View
import app.feed.AppConstants
import app.feed.AppConstants.ReactionType
import app.feed.AppConstants2
import app.feed.core.ads.ReactionIconHelper
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity

class NewsFeedLikeClickListener(private val activity: NewsFeedPageActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        try {
            // A missing screenType extra makes the !! throw, so the catch sets the "feed" flag
            // instead.
            AppConstants2.refreshFlags[activity.intent.getStringExtra("screenType")!!] =
                true
        } catch (e: Exception) {
            AppConstants2.refreshFlags["feed"] = true
            e.printStackTrace()
        }
        // Any state other than "none" or "false" counts as liked
        if (activity.likeState.equals("none", ignoreCase = true) || activity.likeState.equals(
                "false", ignoreCase = true
            )
        ) {
            activity.likeState = "like"
            // The card-map and feed-list updates share one try, so if the card update throws (for
            // instance a null reactionsCount hitting !!), the feed-list copy is left unchanged.
            try {
                if (AppConstants.cardsMap[activity.interest] != null) {
                    val card =
                        AppConstants.cardsMap[activity.interest]!![activity.position]
                    val cardLikeCount = card.items.get(0).reactionsCount?.likeCount!! + 1
                    card.items.get(0).reactionsCount?.likeCount = cardLikeCount
                    card.items.get(0).reacted = ReactionType.LIKE.toString()
                    AppConstants.cardsMap[activity.interest]!![activity.position] = card
                }
                // A single-entry feedList is always read at 0: position 5 with one entry uses
                // index 0. Otherwise position must be in range, or the catch swallows the error.
                val index = if (AppConstants.feedList.size == 1) 0 else activity.position
                val postLikeCount = AppConstants.feedList[index].post?.reactionCount?.likeCount!! + 1
                AppConstants.feedList[index].post?.reactionCount?.likeCount = postLikeCount
                AppConstants.feedList[index].post?.reacted = ReactionType.LIKE.toString()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The on-screen count changes even when the cache updates failed; 10 likes and 3
            // comments become "11 Likes & 3 Comments".
            activity.likeCount = activity.likeCount + 1
            activity.binding?.titleText?.text =
                "${activity.likeCount} Likes & ${activity.commentCount} Comments"

        } else {
            activity.likeState = "none"
            try {
                if (AppConstants.cardsMap[activity.interest] != null) {
                    val card =
                        AppConstants.cardsMap[activity.interest]!![activity.position]
                    val cardLikeCount = card.items.get(0).reactionsCount?.likeCount!! - 1
                    card.items.get(0).reactionsCount?.likeCount = cardLikeCount
                    card.items.get(0).reacted = ReactionType.NONE.toString()
                    AppConstants.cardsMap[activity.interest]!![activity.position] = card
                }
                val index = if(AppConstants.feedList.size == 1) 0 else activity.position
                val postLikeCount = AppConstants.feedList[index].post?.reactionCount?.likeCount!! - 1
                AppConstants.feedList[index].post?.reactionCount?.likeCount = postLikeCount
                AppConstants.feedList[index].post?.reacted = ReactionType.NONE.toString()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.likeCount = activity.likeCount - 1
            activity.binding?.titleText?.text =
                "${activity.likeCount} Likes & ${activity.commentCount} Comments"
        }
        // The icon is chosen from the new likeState, which both branches have just set, so the !!
        // never sees null here.
        activity.binding?.tabTwoText?.setCompoundDrawablesWithIntrinsicBounds(
            ReactionIconHelper().getIcon(
                activity.likeState!!, activity, false
            ), null, null, null
        )
        activity.refreshLikeState()
    }
}
