/*
 * When a range of a video feed card is selected, stores an impression for the card's first entry
 * in the feed's postImpressions, keyed by post id. Its fields are copied from that entry, the
 * country falls back to "in" when no country code is set, and the given start and end positions
 * are kept as they arrive.
 */
package app.feed.ui

import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.listeners2.OnRangeSelectListener
import app.model.ImpressionData
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.customview.VideoFeed

class ImpressionRecorder(
    private val feed: VideoFeed
): OnRangeSelectListener{
    override fun onRangeSelected(card: FeedCard, startVideoPos: Int?, endVideoPos: Int?) {
        try {
            val impressionData = ImpressionData(
                country = AppConstants2.countryCode ?: "in",
                feedName = feed.feedName,
                isVideo = (card.items[0] as FeedEntry).isVideo,
                languageString = (card.items[0] as FeedEntry).languageString,
                interests = AppConstants.formatInterests((card.items[0] as FeedEntry).interests),
                postId = (card.items[0] as FeedEntry).postId,
                postSource = (card.items[0] as FeedEntry).postSource,
                publisherId = (card.items[0] as FeedEntry).publisherId,
                shortVideo = (card.items[0] as FeedEntry).shortVideo,
                source = (card.items[0] as FeedEntry).source,
                adaptedStartVideoPos = startVideoPos,
                adaptedEndVideoPos = endVideoPos
            )
            val postImpressions = feed.postImpressions
            // A null post id, an empty card, or a first item that is not a FeedEntry throws inside
            // the try, so the error is only printed and nothing is stored.
            postImpressions.put(
                (card.items[0] as FeedEntry).postId!!,
                impressionData
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
