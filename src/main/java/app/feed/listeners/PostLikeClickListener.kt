/*
 * Toggles the like on the post shown in the detail activity. The change is copied into the shared
 * card map and the shared feed list, so other screens show the new count. The handler first flags
 * the calling screen's list for refresh, then flips likeState, moves the counts by one, and
 * finally refreshes the activity's UI.
 */
package app.feed.listeners

import android.view.View
import app.feed.AppConstants2
import app.feed.AppConstants as Constants
import app.ads.NewsPrefs
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostLikeClickListener(private val activity: PostNativeDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            try {
                // A missing SCREEN_TYPE extra throws at the !!, and the catch then flags the
                // "feed" screen instead.
                AppConstants2.refreshFlags[intent.getStringExtra(Constants.SCREEN_TYPE)!!] =
                    true
            } catch (exception: Exception) {
                AppConstants2.refreshFlags["feed"] = true
                exception.printStackTrace()
            }
            try {
                // Touches the preferences companion without reading any value
                NewsPrefs
                NewsPrefs
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Any state other than "none" or "false" (case ignored) counts as liked, so this
            // branch removes the like. For example, "like" becomes "none" and a count of 5 becomes
            // 4.
            if (!likeState.equals("none", true) && !likeState.equals("false", true)) {
                likeState = "none"
                try {
                    // The card at position under this interest is changed and written back. A null
                    // like count throws here, and the catch then skips the feed list updates
                    // below.
                    if (Constants.cardsMap[interest] != null) {
                        val feedCard =
                            Constants.cardsMap[interest]!![position]
                        feedCard.items[0].reactionsCount?.likeCount =
                            feedCard.items[0].reactionsCount?.likeCount!! - 1
                        feedCard.items[0].reacted = Constants.ReactionType.NONE.toString()
                        Constants.cardsMap[interest]!![position] = feedCard
                    }
                    // When the feed list has a single entry, index 0 is used whatever position is;
                    // otherwise position indexes the list.
                    val updatedLikeCount = if (Constants.feedList.size != 1)
                        Constants.feedList[position].post?.reactionCount.let {
                            it?.likeCount?.minus(1)
                        }!!
                    else
                        Constants.feedList[0].post?.reactionCount.let {
                            it?.likeCount?.minus(1)
                        }!!

                    Constants.feedList[if (Constants.feedList.size != 1) position else 0].post?.reactionCount?.likeCount =
                        updatedLikeCount
                    Constants.feedList[if (Constants.feedList.size != 1) position else 0].post?.reacted =
                        Constants.ReactionType.NONE.toString()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                // The activity's own count changes even when the shared updates above failed.
                likeCount--
            } else {
                // Adds the like, mirroring the branch above with +1 and LIKE.
                likeState = "like"
                try {
                    if (Constants.cardsMap[interest] != null) {
                        val feedCard =
                            Constants.cardsMap[interest]!![position]
                        feedCard.items[0].reactionsCount?.likeCount =
                            feedCard.items[0].reactionsCount?.likeCount!! + 1
                        feedCard.items[0].reacted = Constants.ReactionType.LIKE.toString()
                        Constants.cardsMap[interest]!![position] = feedCard
                    }
                    val updatedLikeCount = if (Constants.feedList.size != 1)
                        Constants.feedList[position].post?.reactionCount.let {
                            it?.likeCount?.plus(1)
                        }!!
                    else
                        Constants.feedList[0].post?.reactionCount.let {
                            it?.likeCount?.plus(1)
                        }!!

                    Constants.feedList[if (Constants.feedList.size != 1) position else 0].post?.reactionCount?.likeCount =
                        updatedLikeCount
                    Constants.feedList[if (Constants.feedList.size != 1) position else 0].post?.reacted =
                        Constants.ReactionType.LIKE.toString()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                likeCount++
            }
            // The UI refresh and change notice run after both branches.
            updateLikeUi()
            notifyChanged()
        }
    }
}
