/*
 * Renders cricket commentary grouped by over, one card per over holding three nested lists.
 * Binding an over turns its ball entries into a summary of two batsmen and one bowler, a grid of
 * run chips and a list of ball commentaries, each shown through a freshly built child adapter. An
 * over without commentary data collapses to its header. Every card gets a click listener built
 * from its holder and this adapter.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.ItemCommentaryOverBinding
import app.model.OverCommentary
import app.model.ScoreLine
import app.model.scorecard.BallCommentary
import master.feed.news.video.R

class CommentaryAdapter(
    var commentaryList: ArrayList<OverCommentary>,
    var onItemClick: OnCommentaryItemClickListener,
    var postSource: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = commentaryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as OverViewHolder
        val overCommentary = commentaryList[currentHolder.bindingAdapterPosition]
        currentHolder.binding.layout.visibility = View.GONE
        // Overs are zero-based in the data, so over 0 is labelled "Over 1".
        currentHolder.binding.emptyView.text = "Over ${overCommentary.over + 1}"
        // Both the container and the top list are hidden here, so a recycled holder that showed an
        // earlier over does not keep its old lists visible.
        if (overCommentary.commentaryDatum == null) {
            currentHolder.binding.container.visibility = View.GONE
            currentHolder.binding.recyclerViewTop.visibility = View.GONE
        } else {
            currentHolder.binding.container.visibility = View.VISIBLE
            currentHolder.binding.recyclerViewTop.visibility = View.VISIBLE
            val runs = arrayListOf<String>()
            val ballCommentary = arrayListOf<BallCommentary>()
            val statsObjects = arrayListOf<ScoreLine>()

            // The summary comes only from the first ball entry. An empty ball list adds no summary
            // rows.
            overCommentary.commentaryDatum?.commentaryDatum!!.firstOrNull()?.summary?.let {
                // Each row is added as soon as it is built, so a summary with only one batsman
                // keeps the first row while the exception at index 1 skips both the second batsman
                // and the bowler.
                try {
                    statsObjects.add(
                        ScoreLine(
                            it.batsmen!![0].batsman.toString(),
                            "${it.batsmen!![0].runs} (${it.batsmen!![0].balls})"
                        )
                    )
                    statsObjects.add(
                        ScoreLine(
                            it.batsmen!![1].batsman.toString(),
                            "${it.batsmen!![1].runs} (${it.batsmen!![1].balls})"
                        )
                    )
                    statsObjects.add(
                        ScoreLine(
                            it.bowler!![0].bowler.toString(),
                            "${it.bowler!![0].overs} - ${it.bowler!![0].maidens}- ${it.bowler!![0].runs}- ${it.bowler!![0].wickets}"
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            for (data in overCommentary.commentaryDatum?.commentaryDatum!!) {
                try {
                    // A wicket ball shows "W" in place of its runs; an entry with null commentary
                    // throws before either list is touched, so runs and ballCommentary stay the
                    // same length.
                    if (data.commentary!!.iswicket == true) {
                        runs.add("W")
                    } else {
                        runs.add("${data.commentary!!.runs}")
                    }
                    ballCommentary.add(data.commentary!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val playerStatsAdapter = PlayerStatsAdapter2(statsObjects)
            // With two or more balls the chips appear in reverse of the data order, e.g. runs 1,
            // 4, W become W, 4, 1; a single chip needs no reversal.
            val r = if (runs.size > 1) {
                runs.reversed() as ArrayList<String>
            } else {
                runs
            }
            val ballRunsAdapter = BallRunsAdapter(r)
            val ballCommentaryAdapter =
                BallCommentaryAdapter(ballCommentary)
            // Every bind builds new layout managers and adapters for the three nested lists, so no
            // child state carries over from the over this holder showed before.
            currentHolder.binding.recyclerViewBottom.also {
                it.layoutManager = LinearLayoutManager(currentHolder.itemView.context)
                it.adapter = playerStatsAdapter
            }
            currentHolder.binding.recyclerViewMiddle.also {
                it.layoutManager = GridLayoutManager(currentHolder.itemView.context, 9)
                it.adapter = ballRunsAdapter
            }
            currentHolder.binding.recyclerViewTop.also {
                it.layoutManager = LinearLayoutManager(currentHolder.itemView.context)
                it.adapter = ballCommentaryAdapter
            }
        }
        // Set after both branches, so overs without commentary stay clickable.
        holder.itemView.setOnClickListener(
            CommentaryClickListener(
                holder,
                this
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        OverViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_commentary_over, parent, false
            )
        )

    inner class OverViewHolder(val binding: ItemCommentaryOverBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnCommentaryItemClickListener {
        fun onItemClicked(
            position: Int,
            matchId: Int,
            commentaryId: Int,
            source: String
        )
    }
}
