/*
 * Shows feed entries as data-bound news rows and opens the post that is tapped. Each bind gives
 * the binding the entry, the adapter itself as click handler, and the row's position, so the
 * layout calls onItemClick with that position. onItemClick chooses the native detail screen or the
 * feed page by the entry's isNative flag, and passes the same extras to both.
 */
package app.feed.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.NewsItemBinding
import app.feed.listeners2.OnItemClickListener
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import master.feed.news.video.R

class FeedPostAdapter(var feedPosts: List<FeedEntry>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemClickListener {

    override fun getItemCount(): Int {
        return feedPosts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NewsItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_feed_post_category,
            parent,
            false
        )
        return FeedPostViewHolder(binding)
    }

    inner class FeedPostViewHolder(view: NewsItemBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: NewsItemBinding

        init {
            binding = view
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FeedPostViewHolder, so the cast holds; the position
        // handed to the binding is the one current at bind time.
        holder as FeedPostViewHolder
        holder.binding.setNewsItem(feedPosts[position])
        holder.binding.setClickHandler(this)
        holder.binding.setPosition(position)
    }

    override fun onItemClick(v: View, position: Int) {
        // Native posts open PostNativeDetailActivity and all others open NewsFeedPageActivity; the
        // entry is looked up again by the bound position.
        val intent = if (feedPosts[position].isNative)
            Intent(v.context, PostNativeDetailActivity::class.java)
        else Intent(
            v.context,
            NewsFeedPageActivity::class.java
        )
        intent.putExtra("position", position)
        intent.putExtra("from_app", true)
        intent.putExtra("post_id", feedPosts[position].postId)
        intent.putExtra("feed_type", "explore_category")
        intent.putExtra("post_source", "explore_category")
        intent.putExtra(
            "language",
            feedPosts[position].languageString
        )
        intent.putExtra("screenType", "explore")
        v.context.startActivity(intent)
    }
}
