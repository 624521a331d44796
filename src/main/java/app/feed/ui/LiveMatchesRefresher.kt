/*
 * Reloads the live matches adapter from the shared live_matches card list, which must exist when
 * this runs.
 */
package app.feed.ui

import app.feed.AppConstants
import com.calvetec.newsfeedsdk.customview.LiveMatchesView

class LiveMatchesRefresher(
    private val liveMatchesView: LiveMatchesView
) : Runnable {
    override fun run() {
        liveMatchesView.liveMatchesAdapter?.updateItems(AppConstants.cardsMap["live_matches"]!!)
    }
}
