package app.feed.listeners

import app.repository.CryptoApi
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

/**
 * Adds the next page of coins to the coin list.
 */
class CryptoListCallback(private val activity: CryptoListActivity) : CryptoApi.CryptoDetailsCallback {
    override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
        // Only the first card's items are used; with no card or no items an empty list is passed.
        // False adds to the list.
        activity.showCoins(cryptoResponse.cards.firstOrNull()?.items.orEmpty(), false)
    }
}
