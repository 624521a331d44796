/*
 * Fetches more crypto data each time the endless-scroll base class asks for another page, handing
 * results to a CryptoListCallback bound to the same activity. The scroll start and end hooks do
 * nothing.
 */
package app.feed.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import app.repository.CricketNotifier
import app.repository.CryptoApi
import com.calvetec.newsfeedsdk.activity.CryptoListActivity

 class CryptoListScrollListener(private val activity: CryptoListActivity, linearLayoutManager: LinearLayoutManager?) :
        EndlessScrollListener(linearLayoutManager) {
        override fun onScrollStarted() {}
        override fun onScrollEnded() {}
        override fun onLoadMore(currentPage: Int) {
            val cryptoActivity = activity

            // When the screen was opened to edit the watchlist, the watchlist is refreshed from
            // CricketNotifier first, and an empty string is stored as null.
            if (cryptoActivity.source == "crypto_watchlist_edit") {
                val notifier = CricketNotifier()
                val watchlistString = notifier.watchlistString
                cryptoActivity.watchlist = if (watchlistString == "") {
                    null
                } else {
                    watchlistString
                }
            }
            // The requested page number is not used: the call depends only on the activity's coin
            // type and currency.
            CryptoApi().getCryptoDetails(
                cryptoActivity.coinType,
                null,
                cryptoActivity.currency,
                CryptoListCallback(cryptoActivity)
            )

        }
    }
