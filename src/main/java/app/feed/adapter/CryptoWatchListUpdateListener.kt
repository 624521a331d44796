package app.feed.adapter

import app.feed.cards.FeedEntry

/**
 * Told the whole watchlist each time it changes.
 */
interface CryptoWatchListUpdateListener {
    /**
     * The argument is the full watchlist, not just the coins added or removed.
     */
    fun onCryptoWatchListUpdated(newWatchlist: ArrayList<FeedEntry>)
}
