package app.feed.listeners

import app.feed.AppConstants
import app.feed.AppConstants.FeedCacheKeys
import app.feed.cards.FeedCard
import app.feed.cards.FeedsResponse
import app.repository.VideoFeedLoader
import com.calvetec.newsfeedsdk.activity.ReelsActivity
import java.util.Locale

class ReelsFeedSuccessListener(private val activity: ReelsActivity) : VideoFeedLoader.Callback{
    override fun onSuccess(
        getFeedsResponse: FeedsResponse,
        url: String,
        newLastTimeStamp: Long
    ) {
        // updatePage receives the previous url and timestamp, so it must run before they are
        // overwritten.
        activity.updatePage(activity.nextUrl, activity.lastTimestamp)
        activity.lastTimestamp =
            newLastTimeStamp
        activity.nextUrl = url
        // The page is advanced first, and insertElements receives page - 1, which is the page
        // number before this increment.
        activity.page++
        var ls = ArrayList<FeedCard>()
        // Only non-YouTube cards whose first media is not a jpg image are kept
        for (feedCard in getFeedsResponse.cards) {
            // A reel already shown (the feed's reels the screen opened with) is not shown twice.
            if (activity.currentItems.any { it.items.firstOrNull()?.postId == feedCard.items.get(0).postId }) continue
            if (feedCard.items.get(0).platform != "youtube") {
                // A card whose first item has no media list is skipped.
                if (feedCard.items.get(0).content?.mediaList?.firstOrNull()
                        ?.endsWith("jpg") != false
                ) continue
                // Every card that is kept is forced to the big video card type.
                feedCard.cardType = FeedCacheKeys.MEDIA_VIDEO_BIG.toString().lowercase(Locale.getDefault())
                ls.add(feedCard)
            }
        }
        // Cards are appended to the cache only when a "reels" list already exists.
        AppConstants.cardsMap["reels"]?.addAll(ls)
        activity.adapter?.insertElements(ls, activity.page - 1)
    }

}
