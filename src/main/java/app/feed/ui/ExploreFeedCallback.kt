/*
 * Handles a loaded explore feed. It records the request url and timestamp in shared AppConstants
 * state, caches the cards under the "explore" key, hides the progress bar and attaches a new
 * LiveMatchesAdapter to the feed's list.
 */
package app.feed.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.customview.ExploreFeed
import app.feed.AppConstants
import app.feed.adapter.LiveMatchesAdapter
import app.feed.cards.FeedCard
import app.feed.cards.FeedsResponse
import app.repository.ExploreManager

class ExploreFeedCallback(private val exploreFeed : ExploreFeed) : ExploreManager.ExploreListener {
    override fun onSuccess(
        exploreResponseModel: FeedsResponse,
        url: String,
        timestamp: Long
    ) {
        AppConstants.exploreApiInfo.api_uri = url
        AppConstants.exploreApiInfo.timestamp = timestamp
        val t = AppConstants.cardsMap

        t["explore"] = exploreResponseModel.cards as ArrayList<FeedCard>
        exploreFeed.progressBar?.visibility = View.GONE
        // A new list is filled here, so the view's cards are a separate list object from the one
        // cached in cardsMap.
        exploreFeed.cards = arrayListOf()
        exploreFeed.cards.addAll(exploreResponseModel.cards)
        exploreFeed.exploreAdapter =
            LiveMatchesAdapter(
                exploreFeed.cards,
                null,
                "explore",
                null,
                null,
            )
        // If the recycler view is null, the adapter is built but never attached.
        exploreFeed.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = exploreFeed.exploreAdapter
        }
    }
}
