/*
 * Toggles the shown coin in or out of the shared crypto watchlist when the watch icon is clicked.
 * It keeps two shared stores in step: the map keyed by coin id, and the list of entries built from
 * the card's first item. It swaps the icon first, and after either branch it notifies the
 * repository and any registered watchlist listener.
 */
package app.feed.listeners

import android.view.View

import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity

import app.feed.AppConstants
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.repository.CricketNotifier

import master.feed.news.video.R

class CryptoWatchlistClickListener(
    private val activity: CryptoCoinDetailsActivity,
    private val card: FeedCard
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            if (AppConstants.cryptoWatchlist.containsKey(coinId)) {
                binding!!.watchIcon.setImageResource(R.drawable.ic_crypto_not_selected)
                // The list holds entry objects rather than ids, so the entry is found by matching
                // coinId before it is removed.
                AppConstants.cryptoWatchlistItems.remove(AppConstants.cryptoWatchlistItems.find { it.coinId == coinId })
                AppConstants.cryptoWatchlist.remove(coinId)
            } else {
                binding!!.watchIcon.setImageResource(R.drawable.ic_crypto_selected)
                AppConstants.cryptoWatchlistItems.add(
                    FeedEntry(
                        coinId = coinId,
                        coinName = card.items[0].coinName,
                        coinSymbol = card.items[0].coinSymbol
                    )
                )
                AppConstants.cryptoWatchlist[coinId] = coinId
            }
            CricketNotifier().updateCryptoWatchlist()
            CryptoCoinDetailsActivity.watchlistListener?.updateWatchlistRequired()
        }
    }

}
