/*
 * Handles each later page of a feed: it shifts the URL and timestamp as the first-load callback
 * does, then appends the returned cards to the existing adapter, if there is one.
 */
package app.feed.listeners

import app.feed.cards.FeedsResponse
import app.repository.VideoFeedLoader
import com.calvetec.newsfeedsdk.activity.FeedsActivity

class FeedsSuccessCallback(
    private val activity: FeedsActivity
) : VideoFeedLoader.Callback {
    override fun onSuccess(getFeedsResponse: FeedsResponse, url: String, timestamp: Long) {
        activity.updateFeedState(activity.feedUrl, activity.feedTimestamp)
        activity.feedTimestamp = timestamp
        activity.feedUrl = url
        activity.pageNumber += 1
        val cards = arrayListOf<Any>()
        cards.addAll(getFeedsResponse.cards)
        // pageNumber was already incremented, so the adapter gets the page number from before this
        // load; for example, 2 becomes 3 and updateItems receives 2.
        activity.adapter?.updateItems(
            cards, activity.categoryId, activity.pageNumber - 1, activity.feedUrl,
            activity.feedTimestamp
        )
    }
}
