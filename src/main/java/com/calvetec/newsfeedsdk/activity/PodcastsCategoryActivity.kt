/*
 * Lists the podcast episodes of one category or one publisher in a two-column grid. onCreate
 * stores a new empty list under the category key in AppConstants.cardsMap and gives that same list
 * to PodcastAdapter. Pages the adapter appends are therefore exactly the cards
 * PodcastPlayerActivity later finds by interest and position. PodcastsCategoryScrollListener
 * drives paging, starting with onLoadMore(0), while page, nextUrl and nextCursor hold the paging
 * state as public fields. EpisodeOpener passes the key and the tapped position, not the card, to
 * the player.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.cards.BoundListAdapter
import app.feed.cards.FeedCard
import app.feed.listeners.PodcastsCategoryBackClickListener
import app.feed.listeners.PodcastsCategoryScrollListener
import app.feed.listeners2.OnMatchActionListener
import master.feed.news.video.R

/**
 * The podcast episodes of a category ("groupType" "podcast-category", "interest" the category) or of
 * a publisher ("publisher_id", "publisher_name"), as HashtagsAdapter opens it: a grid paged from
 * the backend; an episode opens the player.
 */
class PodcastsCategoryActivity : AppCompatActivity() {

    /**
     * Any groupType other than "podcast-category", null included, is treated as a publisher page.
     */
    var pageType: String? = null

    /** The key the episodes are kept under in AppConstants.cardsMap: the interest or the publisher. */
    var category = ""
    var adapter: PodcastAdapter? = null
    var page = 0
    var nextUrl: String? = null
    var nextCursor = 0L

    /** The requests of the pages before the last, kept for their episodes' impressions. */
    val pageRequests = ArrayList<AppConstants.ApiInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_podcasts_category)
        pageType = intent.getStringExtra("groupType")
        // For example, groupType "podcast-category" with interest "comedy" gives the key "comedy",
        // and any other groupType gives publisher_id. A missing extra gives "".
        category = (if (pageType == "podcast-category") intent.getStringExtra("interest") else intent.getStringExtra("publisher_id")) ?: ""
        // A category without an entry in interestsByKey shows its raw key as the title; a
        // publisher shows the publisher_name extra, which may be null.
        val title = if (pageType == "podcast-category") AppConstants.interestsByKey[category]?.label ?: category
            else intent.getStringExtra("publisher_name")
        findViewById<TextView>(R.id.categoryTitle).text = title
        findViewById<ImageView>(R.id.backButton).setOnClickListener(PodcastsCategoryBackClickListener(this))
        val episodes = ArrayList<FeedCard>()
        // This replaces any list already stored under the key, so opening a category again starts
        // empty, and a player screen opened from an earlier screen with the same key now reads
        // this list.
        AppConstants.cardsMap[category] = episodes
        adapter = PodcastAdapter(episodes, EpisodeOpener(this))
        val layoutManager = GridLayoutManager(this, 2)
        val scrollListener = PodcastsCategoryScrollListener(this, layoutManager)
        findViewById<RecyclerView>(R.id.rvPodcasts).apply {
            this.layoutManager = layoutManager
            this.adapter = this@PodcastsCategoryActivity.adapter
            addOnScrollListener(scrollListener)
        }
        // The first page is requested directly, because nothing is on screen yet to scroll.
        scrollListener.onLoadMore(0)
    }

    /**
     * The !! throws if NewsPrefs.getInstance returns null.
     */
    fun authToken(): String? = NewsPrefs.getInstance()!!.getString("JWT_TOKEN")

    /** Keeps the request of the page shown before the next one arrives. */
    fun resetPaging(url: String?, cursor: Long) {
        // A null url adds nothing, so the list holds only requests that had an address.
        if (url != null) pageRequests.add(AppConstants.ApiInfo(url, cursor))
    }

    /** The episodes as podcast cards. */
    class PodcastAdapter(
        private val episodes: ArrayList<FeedCard>,
        private val handler: OnMatchActionListener
    ) : RecyclerView.Adapter<BoundListAdapter.BoundHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BoundListAdapter.BoundHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_media_podcast, parent, false)
        )

        /**
         * executePendingBindings applies the card, position and listener at once, so a recycled
         * row does not briefly show its previous card.
         */
        override fun onBindViewHolder(holder: BoundListAdapter.BoundHolder, position: Int) {
            holder.binding.setVariable(BoundListAdapter.CARD, episodes[position])
            holder.binding.setVariable(BoundListAdapter.POSITION, position)
            holder.binding.setVariable(BoundListAdapter.LISTENER, handler)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = episodes.size

        /** Adds a page of episodes at the end. */
        fun appendCards(cards: ArrayList<FeedCard>, category: String, page: Int, url: String?, cursor: Long) {
            // The start index is read before adding. For example, with 10 episodes and 6 new ones
            // the call is notifyItemRangeInserted(10, 6).
            val start = episodes.size
            episodes.addAll(cards)
            notifyItemRangeInserted(start, cards.size)
        }
    }

    /** Opens the player on the episode tapped. */
    class EpisodeOpener(private val activity: PodcastsCategoryActivity) : OnMatchActionListener {
        override fun onShowDetails(view: View, position: Int, feedCard: FeedCard) {
            // The player reads cardsMap[category][position], so the shared list must keep the
            // order the grid shows.
            activity.startActivity(Intent(activity, PodcastPlayerActivity::class.java)
                .putExtra("interest", activity.category)
                .putExtra("position", position))
        }

        /**
         * Only onShowDetails acts; every other callback of OnMatchActionListener does nothing.
         */
        override fun onShowLive(view: View, position: Int) {}
        override fun onShowScorecard(view: View, position: Int, matchItem: FeedCard) {}
        override fun onShowSquad(view: View, position: Int) {}
        override fun onShowNews(view: View, position: Int) {}
        override fun onShowHighlights(view: View, position: Int) {}
        override fun onShowStatus(view: View, position: Int, matchItem: FeedCard, status: String) {}
        override fun onShowSummary(view: View, position: Int, matchItem: FeedCard, isOpen: Boolean) {}
        override fun onShowCommentary(view: View, position: Int, matchItem: FeedCard) {}
        override fun onOpenStats(view: View, feedCard: FeedCard, position: Int) {}
        override fun onAction(view: View, position: Int) {}
    }
}
