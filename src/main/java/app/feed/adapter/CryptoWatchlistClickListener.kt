/*
 * Adds a coin to the shared watchlist or removes it, depending on whether its coinId is already a
 * key in AppConstants.cryptoWatchlist, and swaps the row's trend icon to match. The map keyed by
 * coinId and the list of entries are changed together, and the notifier runs after both.
 */
package app.feed.adapter

import android.view.View
import app.feed.AppConstants
import app.feed.adapter.CoinListAdapter.CryptoViewHolder
import app.feed.cards.FeedEntry
import app.repository.CricketNotifier
import master.feed.news.video.R

class CryptoWatchlistClickListener(private val cryptoItem: FeedEntry, private val holder: CryptoViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (AppConstants.cryptoWatchlist.containsKey(cryptoItem.coinId)) {
            holder.binding.trendIcon.setImageResource(R.drawable.ic_crypto_not_selected)
            AppConstants.cryptoWatchlistItems.apply {
                remove(find {
                    it.coinId == cryptoItem.coinId
                })
            }
            AppConstants.cryptoWatchlist.remove(cryptoItem.coinId)
        } else {
            holder.binding.trendIcon.setImageResource(R.drawable.ic_crypto_selected)
            AppConstants.cryptoWatchlistItems.add(cryptoItem)
            // Throws if coinId is null, because the map key is taken with !!.
            AppConstants.cryptoWatchlist[cryptoItem.coinId!!] = cryptoItem.coinId
        }
        CricketNotifier().updateCryptoWatchlist()
    }
}
