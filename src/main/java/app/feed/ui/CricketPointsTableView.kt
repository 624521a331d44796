/*
 * Inflates the points table layout and asks the cricket repository for points data, passing the
 * layout's progress bar and list to a callback that fills them.
 */
package app.feed.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.repository.CricketRepository
import master.feed.news.video.R

class CricketPointsTableView(context: Context) : LinearLayout(context) {
    private val context: Context = context

    init {
        try {
            val view = inflate(context, R.layout.layout_points_table_view, this)

            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val progressBar = view.findViewById<ProgressBar>(R.id.pbLoading)
            // The request starts during construction, and any error raised here is only printed.
            CricketRepository.getCricketPoints(PlayerRankingCallback(progressBar, recyclerView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
