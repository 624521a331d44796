package app.repository

import app.ads.NewsPrefs
import app.feed.AppConstants

/**
 * Keeps the user's choices that the backend acts on (crypto, area 10: the coin watchlist).
 */
class CricketNotifier {

    /** The watchlist as last kept: coin ids, comma-separated; "" when it is empty. */
    val watchlistString: String
        get() = NewsPrefs.getInstance()!!.getString(WATCHLIST_KEY) ?: ""

    /** Keeps AppConstants.cryptoWatchlist, sends it to the backend and tells the watchlist card on show. */
    fun updateCryptoWatchlist() {
        val ids = AppConstants.cryptoWatchlist.keys.joinToString(",")
        NewsPrefs.getInstance()!!.putString(WATCHLIST_KEY, ids)
        CryptoApi().updateWatchlist(ids)
        AppConstants.cryptoWatchListListener?.onCryptoWatchListUpdated(AppConstants.cryptoWatchlistItems)
    }

    companion object {
        private const val WATCHLIST_KEY = "crypto_watchlist"
    }
}
