/*
 * RecyclerView adapter for trending post cards that also acts as their OnItemClickListener. Each
 * bind gives the card's binding the entry, this adapter as detail, and the row position as index.
 * onItemClick opens PostNativeDetailActivity with that position, the post's postId and
 * languageString, a from_app flag and screenType "explore".
 */
package app.feed.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.ItemTrendingPostCardBinding
import app.feed.listeners2.OnItemClickListener
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import master.feed.news.video.R

class TrendingPostAdapter(
    var trendingPosts: List<FeedEntry>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemClickListener {

    /**
     * position must be a valid index into trendingPosts, or the lookups below throw. Because it is
     * the index stored at bind time, the adapter must be notified of list changes so that cards
     * rebind.
     */
    override fun onItemClick(v: View, position: Int) {
        val intent = Intent(v.context, PostNativeDetailActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("from_app", true)
        intent.putExtra("post_id", trendingPosts[position].postId)
        intent.putExtra("language", trendingPosts[position].languageString)
        intent.putExtra("screenType", "explore")
        // The activity is started from the clicked view's context.
        v.context.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return trendingPosts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TrendingPostViewHolder
        // All three binding variables are set again on every bind, so a recycled card always
        // refers to its current entry and index.
        holder.binding.setItem(trendingPosts[position])
        holder.binding.setDetail(this)
        holder.binding.setIndex(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TrendingPostViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_trending_post_card,
                parent,
                false
            )
        )
    }

    inner class TrendingPostViewHolder(val binding: ItemTrendingPostCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
