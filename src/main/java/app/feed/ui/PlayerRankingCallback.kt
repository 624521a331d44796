/*
 * Shows loaded data as a list. The progress bar is hidden, the list is made visible, and a
 * LiveMatchesAdapter is attached to it, built over the response cards with the
 * "CricketPointsTable" type.
 */
package app.feed.ui

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.LiveMatchesAdapter
import app.feed.cards.FeedCard
import app.repository.DataListener
import app.model.ApiResponseData

class PlayerRankingCallback(private val progressBar : ProgressBar,
                            private val recyclerView: RecyclerView) : DataListener {
    override fun onSuccess(apiResponseData: ApiResponseData) {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = LiveMatchesAdapter(
            apiResponseData?.cards as ArrayList<FeedCard>, null, "CricketPointsTable", null, null)
    }
}
