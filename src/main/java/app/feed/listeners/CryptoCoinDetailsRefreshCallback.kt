package app.feed.listeners

import app.repository.CryptoApi
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

/**
 * Shows the coin's details as loaded, then ends the pull to refresh.
 */
class CryptoCoinDetailsRefreshCallback(private val activity: CryptoCoinDetailsActivity) : CryptoApi.CryptoDetailsCallback {
    override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
        // The details go in first, so the refresh ends only once the new values are shown.
        activity.showDetails(cryptoResponse, url, newLastTimeStamp)
        CryptoRefreshListener(activity).onClose()
    }
}
