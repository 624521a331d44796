/*
 * Fills a RecyclerView with one row per score line, showing that entry's name and stats text. Each
 * row is inflated through data binding, and an inner holder keeps the binding, so binding a row
 * only sets two text fields.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.StatsItemBinding
import app.model.ScoreLine
import master.feed.news.video.R

class PlayerStatsAdapter2(private val playerStats: ArrayList<ScoreLine>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: StatsItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_player_score,
            parent,
            false
        )
        return PlayerScoreHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns PlayerScoreHolder.
        val matchScore = (holder as PlayerScoreHolder)
        // The list is read at bindingAdapterPosition, not at the position parameter.
        matchScore.binding.name.text = playerStats[holder.bindingAdapterPosition].name
        matchScore.binding.stats.text = playerStats[holder.bindingAdapterPosition].stats
    }

    override fun getItemCount(): Int {
        return playerStats.size
    }

    inner class PlayerScoreHolder(val binding: StatsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
