package app.crypto.alert

import android.util.Log
import android.view.View
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.cards.FeedsResponse
import app.repository.FeedRepository
import master.feed.news.video.R

/**
 * Shows a loaded page of the feed page's cards, with a native ad card after every
 * feedNativeAdInterval cards when ads are on, and moves the page on to the next one.
 */
class FeedLoadCallback(private val feed: AlertFragment) : FeedRepository.LoaderListener {

    override fun onSuccess(response: FeedsResponse, page: Int) {
        feed.swipeRefresh?.isRefreshing = false
        feed.progressBar?.visibility = View.GONE
        val cards = ArrayList(response.cards)
        // The first cricket post shown is the one the interest chips record an impression of.
        if (feed.categoryId == "cricket" && AppConstants.cricketPostId.isEmpty()) {
            cards.firstNotNullOfOrNull { it.items.firstOrNull()?.postId }?.let { AppConstants.cricketPostId = it }
        }
        val interval = AppConstants2.feedNativeAdInterval.toInt()
        // An interval of 0 would never leave the loop below, so ads need a positive one.
        if (AppConstants2.showAds && interval > 0) {
            // The configured unit wins; otherwise the app's own.
            val adUnit = AppConstants2.adsModel?.feed_native ?: feed.context?.getString(R.string.feed_native_ad_unit).orEmpty()
            var at = interval
            // The +1 steps over the ad just added. For example, interval 3 with 7 cards gives 3
            // cards, ad, 3 cards, ad, 1 card.
            while (at <= cards.size) {
                cards.add(at, FeedCard(cardType = "ad", items = listOf(FeedEntry(_id = adUnit))))
                at += interval + 1
            }
        }
        // Set from the page just loaded, not counted up.
        feed.pageIndex = page + 1
        feed.adapter?.insertElements(cards, page)
        // Checked after inserting, so a page with cards hides the empty text.
        feed.emptyText?.visibility = if (feed.adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    /** The page stays as it was; a first page that could not load says the feed is empty. */
    override fun onFailure(error: Throwable) {
        // pageIndex is the page last loaded plus one.
        Log.e("FeedLoadCallback", "${feed.categoryId} page ${feed.pageIndex}: ${error.message}")
        feed.swipeRefresh?.isRefreshing = false
        feed.progressBar?.visibility = View.GONE
        feed.emptyText?.visibility = if (feed.adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }
}
