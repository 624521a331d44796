/*
 * Requests the next page of the main feed when the list nears its end, using the fragment's
 * current page index, category, language and source.
 */
package app.crypto.alert

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import app.feed.AppConstants2
import app.repository.FeedRepository

class FeedPaginationListener(
    private val feed: AlertFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {
    
    override fun onLoadMore(page: Int) {
        val feedRepository = FeedRepository()
        // The page index is only read here, not advanced. A null country falls back to "in".
        feedRepository.getFeeds(
            AppConstants2.appId,
            AppConstants2.country ?: "in",
            feed.pageIndex,
            feed.categoryId,
            feed.language,
            feed.sourceId,
            false,
            FeedLoadCallback(feed)
        )
    }
    
    override fun onScrollStarted() {}
    
    override fun onScrollEnded() {}
}
