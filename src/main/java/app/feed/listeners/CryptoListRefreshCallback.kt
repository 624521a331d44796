package app.feed.listeners

import app.repository.CryptoApi
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

/**
 * Shows the coin list's first page in place of what it showed.
 */
class CryptoListRefreshCallback(private val activity: CryptoListActivity) : CryptoApi.CryptoDetailsCallback {
    override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
        // Only the first card's items are used; with no card an empty list is passed, and true
        // puts it in place of the old one.
        activity.showCoins(cryptoResponse.cards.firstOrNull()?.items.orEmpty(), true)
    }
}
