package app.crypto.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.AppConstants
import app.feed.AppConstants2
import androidx.core.os.bundleOf
import app.feed.adapter.CryptoAlertAdapter
import app.feed.adapter.FeedAdapter
import app.feed.cards.FeedCard
import app.repository.FeedRepository
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import master.feed.news.video.R

/**
 * One page of the news feed: the cards of one interest in the user's languages, a page at a time
 * as the list scrolls. Pulling the list down asks the page's refresh listener to reload.
 */
class AlertFragment : Fragment() {

    /** The interest whose cards the page shows. */
    var categoryId = ""
    /** The user's languages as comma-separated ids, read when the page loads. */
    var language: String? = null
    var sourceId: String? = SOURCE
    /** The page of cards the next load asks for. */
    var pageIndex = 0
    /** Asked when the page is pulled down; a page the system made again has no feed's listener and reloads itself. */
    var refreshListener: NewsFeedList.RefreshListener = object : NewsFeedList.RefreshListener {
        override fun onRefresh() = refresh()
    }

    var adapter: FeedAdapter? = null
    var recyclerView: RecyclerView? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    var emptyText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString(ARG_INTEREST).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_news_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rvFeed)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        progressBar = view.findViewById(R.id.pbLoading)
        emptyText = view.findViewById(R.id.tvEmpty)
        val layoutManager = LinearLayoutManager(view.context)
        // The cards' taps: a post opens on its page (the native page for a native post), with the page's source and interest.
        val cards = ArrayList<FeedCard>()
        val opened = bundleOf("feed_type" to SOURCE, "post_source" to sourceId, AppConstants.SCREEN_TYPE to SOURCE, "interest" to categoryId)
        adapter = FeedAdapter(cards, CryptoAlertAdapter(cards, opened), null, sourceId)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(FeedPaginationListener(this, layoutManager))
        swipeRefresh?.setOnRefreshListener { refreshListener.onRefresh() }
        refresh()
    }

    /** Loads the page's cards again from the first page. */
    fun refresh() {
        language = AppConstants2.languages.joinToString(",") { it.id }.ifEmpty { null }
        FeedRepository().getFeeds(
            AppConstants2.appId, AppConstants2.country ?: "in", 0, categoryId, language, sourceId, false,
            FeedLoadCallback(this)
        )
    }

    companion object {
        private const val ARG_INTEREST = "interest"
        const val SOURCE = "feed"

        fun newInstance(interest: String, refreshListener: NewsFeedList.RefreshListener): AlertFragment =
            AlertFragment().apply {
                arguments = Bundle().apply { putString(ARG_INTEREST, interest) }
                this.refreshListener = refreshListener
            }
    }
}
