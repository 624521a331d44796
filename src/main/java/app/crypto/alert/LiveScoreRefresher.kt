package app.crypto.alert

import app.feed.AppConstants
import app.feed.cards.FeedCard

class LiveScoreRefresher(private val host: LiveScoreScreen) : Runnable {
    /**
     * Runs on the main thread; nothing is refreshed while the host has no adapter.
     */
    override fun run() {
        val adapter = host.liveMatchesAdapter
        adapter?.setLiveMatches(AppConstants.cardsMap["live_matches"] as ArrayList<FeedCard>)
    }
}
