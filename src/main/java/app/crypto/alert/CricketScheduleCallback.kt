/*
 * Takes a page of past cricket matches, relabels its live-match cards as past-match cards and
 * hands them to the fragment's adapter.
 */
package app.crypto.alert

import app.feed.sdk.fragment.ResultsFragment
import app.feed.AppConstants
import app.feed.cards.FeedCard
import app.model.CricketScheduleResponse
import app.repository.CricketApi
import java.util.Locale

class CricketScheduleCallback(private val screen: ResultsFragment) : CricketApi.CricketScheduleCallback {

    override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
        // Cards fetched for past matches are re-labelled as past cricket matches
        for (feedCard in cricketScheduleResponse.cards) {
            if (feedCard.cardType == AppConstants.FeedCacheKeys.CRICKET_MATCHES.toString().lowercase(Locale.getDefault())) {
                (feedCard as FeedCard).cardType = AppConstants.FeedCacheKeys.CRICKET_MATCHES_PAST.toString().lowercase(Locale.getDefault())
            }
        }
        // This is skipped when the adapter is null. The cast assumes the response list is an
        // ArrayList of FeedCard.
        screen.liveMatchesAdapter?.updateMatches(cricketScheduleResponse.cards as ArrayList<FeedCard>, "past_matches", 0)
    }

    /**
     * Failures are ignored, and the page counter already advanced stays advanced.
     */
    override fun onFailure(error: Throwable) {
    }
}
