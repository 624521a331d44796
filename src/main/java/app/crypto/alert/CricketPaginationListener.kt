/*
 * Loads more pages of past cricket matches when the results list nears its end, through
 * EndlessScrollListener.
 */
package app.crypto.alert

import app.feed.sdk.fragment.ResultsFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import app.repository.CricketApi

class CricketPaginationListener(
    private val screen: ResultsFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int) {
        // The page argument is ignored. The fragment's counter is bumped before the request, so
        // each load asks for the next page number.
        screen.pageNumber++
        val cricketApi = CricketApi()
        cricketApi.getCricketSchedule(
            "past_matches",
            CricketScheduleCallback(screen),
            screen.pageNumber
        )
    }
    
    override fun onScrollStarted() {}
    
    override fun onScrollEnded() {}
}
