/*
 * Hands each updated crypto watch list directly to CoinListAdapter.updateWatchList, with no
 * copying or filtering here.
 */
package app.feed.cards

import app.feed.adapter.CoinListAdapter
import app.feed.adapter.CryptoWatchListUpdateListener

import java.util.ArrayList

class CryptoWatchListListener(private val watchListAdapter: CoinListAdapter) :
    CryptoWatchListUpdateListener {
    override fun onCryptoWatchListUpdated(newWatchlist: ArrayList<FeedEntry>) {
        watchListAdapter.updateWatchList(newWatchlist)
    }
}
