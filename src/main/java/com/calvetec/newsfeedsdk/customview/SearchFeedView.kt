/*
 * The list sets up its layout manager, adapter and paging scroll listener, then loads the first
 * page now or once the SDK user is ready. Each load goes through loadMore, which appends the new
 * cards to the cards list shared with the adapter and moves page on. SearchAdapter picks a layout
 * per card from its cardType and binds the card, its position and cardListener as data-binding
 * variables.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.feed.cards.BoundListAdapter
import app.feed.cards.FeedCard
import app.feed.adapter.CryptoAlertAdapter
import app.feed.listeners2.OnMatchActionListener
import app.feed.ui.SearchFeedScrollListener
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import master.feed.news.video.R

/**
 * The feed under the search box: the most liked posts in the user's languages, a page at a time as
 * the list scrolls (the first of each page big, the others small).
 */
class SearchFeedView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The adapter and cardListener hold this same list, so cards added here are what they show.
     */
    val cards = ArrayList<FeedCard>()
    /**
     * The next page to ask for. It advances only after a page with a body arrives.
     */
    var page = 0
    val recyclerView = RecyclerView(context)

    /** Hears the taps on the posts. */
    var cardListener: OnMatchActionListener? = CryptoAlertAdapter(cards)
    /**
     * Holds this view to read cardListener at bind time, so a replaced listener reaches rows bound
     * afterwards.
     */
    val searchAdapter = SearchAdapter(cards, this)

    init {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = searchAdapter
        // The scroll listener gets the layout manager so it can judge how far the list has
        // scrolled.
        recyclerView.addOnScrollListener(SearchFeedScrollListener(this, layoutManager))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Without the SDK user, the first load waits for the init callback.
        if (AppConstants2.userInitialized) {
            loadMore(this)
        } else {
            AppConstants2.listeners.add(object : AppConstants2.InitListener {
                override fun onInit() {
                    loadMore(this@SearchFeedView)
                }
            })
        }
    }

    /** The posts, each through the layout of its card type. */
    class SearchAdapter(private val cards: ArrayList<FeedCard>, private val view: SearchFeedView) :
        RecyclerView.Adapter<BoundListAdapter.BoundHolder>() {

        /**
         * The view type is the layout id itself: "search_feed_big" cards get the big layout and
         * every other type the small one.
         */
        override fun getItemViewType(position: Int) =
            if (cards[position].cardType == "search_feed_big") R.layout.item_search_feed_big else R.layout.item_search_feed_small

        /**
         * The view type is inflated directly as the row's layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BoundListAdapter.BoundHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        )

        override fun onBindViewHolder(holder: BoundListAdapter.BoundHolder, position: Int) {
            holder.binding.setVariable(BoundListAdapter.CARD, cards[position])
            holder.binding.setVariable(BoundListAdapter.POSITION, position)
            holder.binding.setVariable(BoundListAdapter.LISTENER, view.cardListener)
            // Applies the variables now, so a reused row never shows its previous card.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = cards.size
    }

    companion object {
        /** Loads the next page; a failed load is only logged. */
        fun loadMore(view: SearchFeedView) {
            // If no service can be built, nothing loads and the page stays as it was.
            val apiService = ApiServiceBuilder().build() ?: return
            // The request carries the stored JWT token, the feed language and the page number.
            apiService.getSearchFeed(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), AppConstants2.language, view.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val loaded = response.body()?.cards ?: run {
                        // A reply with no body is logged with its HTTP code, and the page is not
                        // advanced, so the next call asks for the same page.
                        Log.e("SearchFeedView", "loadMore: ${response.code()}")
                        return@subscribe
                    }
                    view.page++
                    val start = view.cards.size
                    view.cards.addAll(loaded)
                    // Only the new rows are announced. For example, 10 cards plus 5 loaded inserts
                    // at positions 10 to 14.
                    view.searchAdapter.notifyItemRangeInserted(start, loaded.size)
                }, { Log.e("SearchFeedView", "loadMore: ${it.message}") })
        }
    }
}
