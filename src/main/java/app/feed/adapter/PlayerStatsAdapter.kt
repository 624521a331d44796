/*
 * Lists batting figures, one row per BattingDetail, by writing each field as text into a labelled
 * cell of the stats grid binding.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.StatsGridBinding
import app.model.BattingDetail
import master.feed.news.video.R

class PlayerStatsAdapter(private var playerStatsList: ArrayList<BattingDetail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = playerStatsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as PlayerStatsViewHolder
        val player = playerStatsList[currentHolder.bindingAdapterPosition]
        // Label names do not follow field order: batsaman goes to the third label, balls to the
        // first, runs to the fourth, fours to the second, sixes and strike rate to the fifth and
        // sixth, so reordering columns means editing these assignments.
        currentHolder.binding.thirdLabel.text = player.batsaman
        currentHolder.binding.fourthLabel.text = player.runs
        currentHolder.binding.firstLabel.text = player.balls
        currentHolder.binding.secondLabel.text = player.fours
        currentHolder.binding.fifthLabel.text = player.sixes
        currentHolder.binding.sixthLabel.text = player.strikerate
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        PlayerStatsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_player_commentary, parent, false
            )
        )

    class PlayerStatsViewHolder(val binding: StatsGridBinding) :
        RecyclerView.ViewHolder(binding.root)
}
