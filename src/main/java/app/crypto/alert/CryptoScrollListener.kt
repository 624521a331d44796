/*
 * Loads more crypto details as the list nears its end, asking CryptoApi for the next batch from
 * the fragment's current position and handing results to CryptoDetailsCallback.
 */
package app.crypto.alert

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import app.repository.CryptoApi

class CryptoScrollListener(
    val cryptoFragment: CryptoAlertSelectFragment,
    layoutManager: LinearLayoutManager
) :
    EndlessScrollListener(layoutManager) {

    override fun onScrollStarted() {
    }

    override fun onScrollEnded() {
    }

    /**
     * The page number is ignored; the fragment's position decides what comes next, and nothing is
     * requested while a search is running.
     */
    override fun onLoadMore(page: Int) {
        if (!cryptoFragment.isSearching) {
            CryptoApi().getCryptoDetails(
                cryptoFragment.position,
                null,
                null,
                CryptoDetailsCallback(cryptoFragment)
            )
        }
    }
}
