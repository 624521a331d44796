/*
 * Runnable that hands the cached live_matches cards to the host's live matches adapter, and does
 * nothing when that adapter is null.
 */
package app.crypto.alert

import com.calvetec.newsfeedsdk.customview.CricketView
import app.feed.AppConstants

class LiveScoreRefresher(private val host: CricketView) : Runnable {
    override fun run() {
        val adapter = host.liveMatchesAdapter
        adapter?.updateItems(AppConstants.cardsMap["live_matches"]!!)
    }
}
