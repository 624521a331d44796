package app.ads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end; the page
 * count starts again when the list shrinks (a refresh).
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {
    private var currentPage = 0
    private var previousTotal = 0
    private var loading = true

    abstract fun onLoadMore(page: Int)

    abstract fun onScrollStarted()

    abstract fun onScrollEnded()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> onScrollStarted()
            RecyclerView.SCROLL_STATE_IDLE -> onScrollEnded()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        val total = manager.itemCount
        // The list shrank, as on a refresh. An empty list keeps loading set, so nothing is asked
        // for until items arrive.
        if (total < previousTotal) {
            currentPage = 0
            previousTotal = total
            loading = total == 0
        }
        // The requested page has arrived once the count grows past the last one seen.
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        // For example, with 20 items and row 15 the last visible, 15 + 5 >= 20 asks for the next
        // page.
        if (!loading && manager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }
}
