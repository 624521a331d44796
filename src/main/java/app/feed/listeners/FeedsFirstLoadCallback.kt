/*
 * Handles the first successful feed load for a FeedsActivity. It records the previous URL and
 * timestamp, stores the new ones, hides the overlay and builds a fresh layout manager and
 * LiveMatchesAdapter over the returned cards. The same list is cached in AppConstants.cardsMap
 * under the category id. Either the list or the empty-state text is then shown, depending on
 * whether any cards came back.
 */
package app.feed.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.AppConstants
import app.feed.adapter.LiveMatchesAdapter
import app.feed.cards.FeedCard
import app.feed.cards.FeedsResponse
import app.repository.VideoFeedLoader
import com.calvetec.newsfeedsdk.activity.FeedsActivity

class FeedsFirstLoadCallback(
    private val activity: FeedsActivity
) : VideoFeedLoader.Callback {
    override fun onSuccess(getFeedsResponse: FeedsResponse, url: String, timestamp: Long) {
        // This runs before the two fields below are overwritten, so it receives the previous URL
        // and timestamp, not the ones from this response.
        activity.updateFeedState(activity.feedUrl, activity.feedTimestamp)
        activity.feedTimestamp = timestamp
        activity.feedUrl = url
        activity.binding?.overlayLayout?.visibility = View.GONE
        activity.layoutManager = LinearLayoutManager(activity)
        activity.adapter = LiveMatchesAdapter(
            getFeedsResponse.cards as ArrayList<FeedCard>, null, activity.categoryId,
            null, activity.sourceType
        )
        activity.binding?.recyclerView?.apply {
            layoutManager = activity.layoutManager
            adapter = activity.adapter
        }
        AppConstants.cardsMap.put(activity.categoryId, getFeedsResponse.cards as ArrayList<FeedCard>)
        if (getFeedsResponse.cards.isEmpty()) {
            activity.binding!!.recyclerView.visibility = View.GONE
            activity.binding!!.emptyText.visibility = View.VISIBLE
        } else {
            activity.binding!!.recyclerView.visibility = View.VISIBLE
            activity.binding!!.emptyText.visibility = View.GONE
        }
    }
}
