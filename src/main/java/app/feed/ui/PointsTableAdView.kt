/*
 * Inflates the points table layout and asks the cricket repository for player ranking data, shown
 * through the list and progress bar. When ads are enabled, it then loads a native ad into the ad
 * container.
 */
package app.feed.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdLoader
import app.feed.AppConstants2
import app.repository.CricketRepository
import master.feed.news.video.R

class PointsTableAdView(context: Context) : LinearLayout(context) {
    private var adContainer: LinearLayout? = null
    private val context: Context = context

    init {
        try {
            val view = inflate(context, R.layout.layout_points_table_view, this)

            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val progressBar = view.findViewById<ProgressBar>(R.id.pbLoading)
            CricketRepository.getPlayerRanking(PlayerRankingCallback(progressBar, recyclerView))

            adContainer = view.findViewById(R.id.llAdLayout)
            // The feed SDK's start sets adsModel; before it, the ad id is the text "null".
            if (AppConstants2.showAds) {
                // Uses the team ranking ad id with the native feed ad layout. An error here, such
                // as a missing llAdLayout, is only printed, and the list request has already been
                // made.
                NativeAdLoader.loadAd(
                    adContainer!!, R.layout.native_ad_feed,
                    AppConstants2.adsModel?.ad_id_team_ranking.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
