/*
 * RecyclerView adapter that lists player rankings from a RankingItem list. Each row is a
 * data-bound item_player_ranking view. onBindViewHolder sets the name, team and points text and
 * loads the avatar with Glide.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.ItemPlayerRankingBinding2
import app.model.RankingItem
import com.bumptech.glide.Glide
import master.feed.news.video.R

class RankingAdapter(private val players: java.util.ArrayList<RankingItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return players.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding= DataBindingUtil.inflate<ItemPlayerRankingBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_player_ranking, parent,
            false
        )
        return PlayerRankingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PlayerRankingViewHolder
        // During a normal bind, bindingAdapterPosition matches position, so this reads the item
        // for the row being bound.
        val post=players[holder.bindingAdapterPosition]
        holder.binding.tvName.text=post.name
        holder.binding.tvSubtitle.text=post.teamName
        // The points value is shown exactly as stored, with no formatting.
        holder.binding.tvTime.text=post.points
        // ic_user is shown while the image loads and again if the load fails, so the row never
        // keeps a stale avatar on error.
        Glide.with(holder.itemView.context).load(post.image).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(holder.binding.profileImage)

    }

    /**
     * Declared inner, so each holder also keeps a reference to its RankingAdapter.
     */
    inner class PlayerRankingViewHolder(val binding: ItemPlayerRankingBinding2) : RecyclerView.ViewHolder(binding.root)
}
