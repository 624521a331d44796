package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.AppConstants
import app.feed.adapter.CryptoAlertAdapter
import app.feed.databinding.ActivityCryptoCoinDetailsBinding
import app.feed.listeners.CryptoChartSuccessListener
import app.feed.listeners.CryptoCloseListener
import app.feed.listeners.CryptoCoinDetailsRefreshCallback
import app.feed.listeners.CryptoCoinDetailsRefreshListener
import app.feed.listeners.CryptoWatchlistClickListener
import app.feed.listeners2.OnCloseListener
import app.repository.CryptoApi
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import master.feed.news.video.R

/**
 * A coin (the "coin_id" extra): its price chart over a day, a week, a month or a year, its
 * overview and its links, and its watchlist star. Pull to refresh loads it again.
 */
class CryptoCoinDetailsActivity : AppCompatActivity() {

    /** Told when a coin's star changes here. */
    interface WatchlistListener {
        fun updateWatchlistRequired()
    }

    var binding: ActivityCryptoCoinDetailsBinding? = null
    var coinId = ""

    /** The chart's interval, as a position in INTERVALS. */
    private var chartPosition = 0
    /**
     * Starts empty. showDetails fills it with the response's cards.
     */
    private val adapter = CryptoAlertAdapter(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoCoinDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A missing extra leaves coinId as "".
        coinId = intent.getStringExtra("coin_id") ?: ""
        binding!!.backBtn.setOnClickListener(CryptoCloseListener(this))
        binding!!.swipeRefresh.setOnRefreshListener(CryptoCoinDetailsRefreshListener(this))
        binding!!.rvCards.layoutManager = LinearLayoutManager(this)
        binding!!.rvCards.adapter = adapter
        // Child i picks INTERVALS[i], so the layout must have no more children than INTERVALS has
        // entries, or loadChart throws out of bounds.
        for (i in 0 until binding!!.intervals.childCount) {
            binding!!.intervals.getChildAt(i).setOnClickListener { loadChart(i) }
        }
        refresh(CryptoCoinDetailsRefreshCallback(this))
    }

    fun refresh(callback: CryptoCoinDetailsRefreshCallback) {
        // Uses the interval last picked, so a pulled refresh keeps the chart's span.
        CryptoApi().getCryptoCoinDetails(coinId, null, INTERVALS[chartPosition], null, null, callback)
    }

    /** The coin's name, star, cards and chart, from its details. */
    fun showDetails(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
        // A response with no cards leaves the screen as it was.
        val overview = cryptoResponse.cards.firstOrNull() ?: return
        binding!!.title.text = overview.coinName
        binding!!.watchIcon.setImageResource(
            if (AppConstants.cryptoWatchlist.containsKey(coinId)) R.drawable.ic_crypto_selected else R.drawable.ic_crypto_not_selected
        )
        binding!!.watchIcon.setOnClickListener(CryptoWatchlistClickListener(this, overview))
        adapter.updateCards(cryptoResponse.cards)
        CryptoChartSuccessListener(this, chartPosition).onSuccess(cryptoResponse, url, newLastTimeStamp)
    }

    private fun loadChart(position: Int) {
        // Set before the answer arrives, so a refresh started meanwhile asks for the newly picked
        // interval.
        chartPosition = position
        CryptoApi().getCryptoCoinDetails(coinId, null, INTERVALS[position], null, null, CryptoChartSuccessListener(this, position))
    }

    /** Draws the prices as one line, under the interval (position) they span, which is marked. */
    fun drawChart(chart: LineChart, timestamps: ArrayList<String>, prices: ArrayList<Double>, position: Int) {
        // Each point's x is its index, not its time, so points are evenly spaced. The timestamps
        // only give the first-to-last range below.
        chart.data = LineData(LineDataSet(prices.mapIndexed { i, price -> Entry(i.toFloat(), price.toFloat()) }, INTERVALS[position]))
        // With no timestamps this reads " - ".
        chart.contentDescription = timestamps.firstOrNull().orEmpty() + " - " + timestamps.lastOrNull().orEmpty()
        chart.invalidate()
        for (i in 0 until binding!!.intervals.childCount) {
            (binding!!.intervals.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (i == position) R.color.purple_500 else R.color.grey)
            )
        }
    }

    override fun onDestroy() {
        // Told once, then cleared, so a later details screen only tells a row that set it again.
        refreshListener?.onClose()
        refreshListener = null
        super.onDestroy()
    }

    companion object {
        /** The coin list's row that opened this screen, told when it closes. */
        var refreshListener: OnCloseListener? = null
        /**
         * Holds the last list screen that set it. CryptoListActivity clears it on destroy while it
         * is still the holder.
         */
        var watchlistListener: WatchlistListener? = null

        /**
         * The order must match the order of the interval buttons in the layout.
         */
        val INTERVALS = arrayOf("1d", "7d", "30d", "1y")
    }
}
