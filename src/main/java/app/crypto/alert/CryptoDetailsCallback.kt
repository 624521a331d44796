/*
 * Each response's first card supplies the coins appended to the fragment's coins list, and
 * position counts the pages handled. A null coinListAdapter marks the first page: that call builds
 * the layout manager, adapter and CryptoScrollListener once, and later pages only notify the
 * adapter, which already holds the same coins list.
 */
package app.crypto.alert

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.adapter.CoinListAdapter
import app.repository.CryptoApi

/**
 * Adds a page of coins to the coins to pick from for an alert; the first page sets up the list
 * and its paging.
 */
class CryptoDetailsCallback(private val fragment: CryptoAlertSelectFragment) : CryptoApi.CryptoDetailsCallback {
    override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
        // With no cards or a null items list nothing is added, yet position still advances.
        fragment.coins.addAll(cryptoResponse.cards.firstOrNull()?.items.orEmpty())
        fragment.position++
        val list = fragment.getViewBinding().recyclerView
        fragment.getViewBinding().loadingIndicator.visibility = View.GONE
        if (fragment.coinListAdapter == null) {
            val layoutManager = LinearLayoutManager(list.context)
            fragment.layoutManager = layoutManager
            fragment.coinListAdapter = CoinListAdapter(fragment.coins, CoinListAdapter.ALERT_SELECT)
            fragment.searchResultsAdapter = CryptoScrollListener(fragment, layoutManager)
            list.layoutManager = layoutManager
            list.adapter = fragment.coinListAdapter
            list.addOnScrollListener(fragment.searchResultsAdapter!!)
        } else {
            fragment.coinListAdapter!!.notifyDataSetChanged()
        }
    }
}
