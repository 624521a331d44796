/*
 * Handles each successful podcast page: it records the previous url and time, appends the cards to
 * the shared PodcastFeedState, inserts up to two ad cards into the page when ads are on, passes
 * the page to the adapter and advances pageIndex. A position within the page is taken as itemCount
 * minus pageIndex * 10.
 */
package app.crypto.alert

import android.util.Log
import app.feed.AppConstants2
import app.feed.cards.FeedCard
import app.repository.PodcastResponse
import app.repository.PodcastResponseCallback

class PodcastResponseHandler(private val state: PodcastFeedState) : PodcastResponseCallback {
    override fun onSuccess(response: PodcastResponse, url: String, time: Long) {
        // Save state before updating
        state.saveState(state.currentUrl, state.currentTime)
        state.currentUrl = url
        state.currentTime = time
        state.itemCount += response.adPlacement[0].toInt()
        val podcastNews = response.cards as ArrayList<FeedCard>
        // Ads are added to podcastNews after this addAll, so feedCards holds only the content
        // cards.
        state.feedCards.addAll(podcastNews)

        // Handle ads
        if (AppConstants2.showAds) {
            val cardAd = FeedCard().apply { cardType = "ad" }
            try {
                // Keep the ad position at an even offset within the current page
                if ((state.itemCount - state.pageIndex * 10) % 2 != 0) {
                    state.itemCount++
                }
                var positionCount = response.adPlacement[0].toInt()
                if (state.feedCards.size > state.itemCount) {
                    podcastNews.add(state.itemCount - state.pageIndex * 10, cardAd)
                    positionCount ++
                    Log.d("Podcast ad index", "${state.itemCount - state.pageIndex * 10}")
                }
                if (((state.itemCount + response.adPlacement[0].toInt() - (state.pageIndex * 10)) % 2) != 0) {
                    state.itemCount++
                }
                if (state.itemCount + positionCount < state.feedCards.size) {
                    state.itemCount += positionCount
                    podcastNews.add(state.itemCount - state.pageIndex * 10, cardAd)
                    Log.d("Podcast ad index", "${state.itemCount - state.pageIndex * 10}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Update adapter
        state.adapter?.updateCards(podcastNews, "podcasts", state.pageIndex, state.currentUrl, state.currentTime)
        state.pageIndex++
    }

}
