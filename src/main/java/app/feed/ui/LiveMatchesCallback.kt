/*
 * Turns a cricket schedule response into the live matches strip of a LiveMatchesView. On a
 * non-empty result it relabels cricket match cards as live and caches the list under
 * "live_matches" in AppConstants.cardsMap. It then points SocketManager's callback at a
 * LiveScoreSocketCallback that updates that cached list, and shows a horizontal list with a
 * view-all control. An empty result or a failure hides the whole layout.
 */
package app.feed.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import app.ads.SocketManager
import app.feed.AppConstants
import app.feed.adapter.LiveMatchesAdapter
import app.feed.cards.FeedCard
import app.model.CricketScheduleResponse
import app.repository.CricketApi
import java.util.Locale

class LiveMatchesCallback(private val liveMatchesView: LiveMatchesView) :
    CricketApi.CricketScheduleCallback {
    override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
        if (cricketScheduleResponse.cards.isNotEmpty()) {
            // Matching cards are changed in place to the lowercase live key, so the card objects
            // that are cached and shown below carry the live type.
            for (r in cricketScheduleResponse.cards) {
                if (r.cardType == AppConstants.FeedCacheKeys.CRICKET_MATCHES.toString()
                        .lowercase(Locale.getDefault())
                ) {
                    r.cardType = AppConstants.FeedCacheKeys.CRICKET_MATCHES_LIVE.toString()
                        .lowercase(Locale.getDefault())
                }
            }
            // This is set before the socket callback is installed, so incoming scores can find the
            // list under this key.
            AppConstants.cardsMap["live_matches"] = cricketScheduleResponse.cards as ArrayList<FeedCard>
            try {
                SocketManager.socketClientCallback = LiveScoreSocketCallback(liveMatchesView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With exactly one match the view-all link is hidden, and the AppConstants flag
            // records the same choice.
            if (cricketScheduleResponse.cards.size == 1) {
                AppConstants.showViewAll = false
                liveMatchesView.binding?.viewAll?.visibility = View.GONE
            } else {
                AppConstants.showViewAll = true
                liveMatchesView.binding?.viewAll?.visibility = View.VISIBLE
            }
            liveMatchesView.binding?.recyclerView?.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                liveMatchesView.liveMatchesAdapter = LiveMatchesAdapter(
                    cricketScheduleResponse.cards as ArrayList<FeedCard>, null, "live_matches"
                )
                it.adapter = liveMatchesView.liveMatchesAdapter
            }
            liveMatchesView.binding?.liveMatchLayout?.visibility = View.VISIBLE

            liveMatchesView.binding?.viewAll?.setOnClickListener(
                LiveMatchesClickListener(liveMatchesView)
            )
        } else {
            liveMatchesView.binding?.liveMatchLayout?.visibility = View.GONE
        }
    }

    override fun onFailure(error: Throwable) {
        liveMatchesView.binding?.liveMatchLayout?.visibility = View.GONE
    }
}
