package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.CurrencyUtils
import app.feed.adapter.CoinListAdapter
import app.feed.cards.FeedEntry
import app.feed.listeners.CryptoListFinishClickListener
import app.feed.listeners.CryptoListRefreshCallback
import app.feed.listeners.CryptoListRefreshListener
import app.feed.listeners.CryptoListScrollListener
import app.repository.CryptoApi
import master.feed.news.video.R

/**
 * A list of coins, each with its watchlist star: the "interest" extra "crypto_watchlist" lists the
 * user's watchlist, any other lists every coin, page by page ("crypto_watchlist_edit": to choose
 * the watchlist's coins). The "order" extra sorts it ("alphabetical", "gainers"; by default by
 * market cap).
 */
class CryptoListActivity : AppCompatActivity(), CryptoCoinDetailsActivity.WatchlistListener {

    var source: String? = null
    var order: String? = null

    /** The page of coins to ask for next. */
    var coinType = 0
    var currency: String? = CurrencyUtils.currency

    /** While the watchlist is edited, its coin ids, comma-separated; null when it is empty. */
    var watchlist: String? = null

    private lateinit var adapter: CoinListAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var progress: ProgressBar
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crypto_list)
        source = intent.getStringExtra("interest")
        order = intent.getStringExtra("order")
        findViewById<TextView>(R.id.title).setText(if (source == WATCHLIST) R.string.crypto_watchlist else R.string.crypto_all_coins)
        findViewById<ImageView>(R.id.backBtn).setOnClickListener(CryptoListFinishClickListener(this))
        swipeRefresh = findViewById(R.id.swipeRefresh)
        progress = findViewById(R.id.pbLoading)
        emptyText = findViewById(R.id.emptyText)
        val layoutManager = LinearLayoutManager(this)
        adapter = CoinListAdapter(ArrayList(), "crypto_coins")
        val list = findViewById<RecyclerView>(R.id.rvCoins)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // Only the full list pages on scroll. The watchlist comes in a single request.
        if (source != WATCHLIST) list.addOnScrollListener(CryptoListScrollListener(this, layoutManager))
        swipeRefresh.setOnRefreshListener(CryptoListRefreshListener(this))
        // Replaces any earlier list screen as listener, so the last one opened is told.
        CryptoCoinDetailsActivity.watchlistListener = this
        refresh(CryptoListRefreshCallback(this))
    }

    fun refresh(callback: CryptoListRefreshCallback) {
        // A refresh starts at page 0. showCoins then moves coinType to 1.
        coinType = 0
        // source is sent only for the watchlist. null asks for every coin.
        CryptoApi().getCryptoDetails(coinType, if (source == WATCHLIST) source else null, currency, callback, order)
    }

    /** Shows the coins of a page, after those shown or (replace) in their place. */
    fun showCoins(coins: List<FeedEntry>, replace: Boolean) {
        // Appending builds a new list of the old coins plus the new ones. replace drops what was
        // shown.
        adapter.updateItems(if (replace) ArrayList(coins) else ArrayList(adapter.coins + coins))
        // Incremented after every page, including a refreshed first one, so the next scroll asks
        // for the following page.
        coinType++
        progress.visibility = View.GONE
        swipeRefresh.isRefreshing = false
        emptyText.visibility = if (adapter.coins.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A coin's star changed on its details screen: the watchlist is listed again. */
    override fun updateWatchlistRequired() {
        if (source == WATCHLIST) refresh(CryptoListRefreshCallback(this))
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a newer list screen that took over stays
        // registered.
        if (CryptoCoinDetailsActivity.watchlistListener === this) CryptoCoinDetailsActivity.watchlistListener = null
        super.onDestroy()
    }

    companion object {
        private const val WATCHLIST = "crypto_watchlist"
    }
}
