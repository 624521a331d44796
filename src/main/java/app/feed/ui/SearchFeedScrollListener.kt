/*
 * Asks the search feed view to load more when the endless scroll listener reaches the end. The
 * page number is unused, and the scroll start and end hooks do nothing.
 */
package app.feed.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import com.calvetec.newsfeedsdk.customview.SearchFeedView

class SearchFeedScrollListener(
    private val searchFeedView: SearchFeedView,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int) {
        SearchFeedView.loadMore(searchFeedView)
    }

    override fun onScrollStarted() {
    }

    override fun onScrollEnded() {
    }
}
