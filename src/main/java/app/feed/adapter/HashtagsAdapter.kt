/*
 * Shows hashtag or podcast-publisher entries, expandable beyond the first nine, and opens a
 * category screen on tap. hashtagsPlatforms is the list on screen and backupList the full set;
 * onToggled adds or removes backupList entries from index 9 on. The adapter registers itself in
 * FeedUtils.toggleListeners under the first backup entry's onHit.
 */
package app.feed.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.UserItemBinding
import app.feed.listeners2.OnToggleListener
import app.feed.util.FeedUtils
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.activity.PodcastsCategoryActivity
import master.feed.news.video.R

class HashtagsAdapter(
    private var hashtagsPlatforms: ArrayList<FeedEntry>,
    private var backupList: ArrayList<FeedEntry>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HashtagClickListener, OnToggleListener {

    override fun getItemCount(): Int {
        return hashtagsPlatforms.size
    }

    override fun onHashtagClicked(v: View, item: FeedEntry, position: Int) {
        val intent = Intent(v.context, PodcastsCategoryActivity::class.java)
        intent.putExtra("groupType", item.onHit)
        // Publisher entries pass their id as publisher name plus a separate publisher id; any
        // other group passes the id as the interest.
        if (item.onHit == "podcast-publisher") {
            intent.putExtra("publisher_name", item.id)
            intent.putExtra("publisher_id", item.publisherId)
        } else {
            intent.putExtra("interest", item.id)
        }
        v.context.startActivity(intent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedHolder = holder as HashtagViewHolder
        feedHolder.binding.playerItem = hashtagsPlatforms.get(position)
        feedHolder.binding.userModel = this
        feedHolder.binding.position = feedHolder.adapterPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Runs on every holder creation, re-putting the same key; an empty backupList makes the
        // index throw, which is swallowed, and nothing is registered.
        try {
            // register this adapter under its group key
            FeedUtils.toggleListeners.put(backupList[0].onHit.toString(), this)
        } catch (e: Exception) {
        }
        return HashtagViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_hashtags_platform, parent, false
            )
        )
    }

    inner class HashtagViewHolder(val binding: UserItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onToggled(isChecked: Boolean) {
        if (isChecked) {
            // Example: with 9 shown and 15 backup entries, backup entries 9 to 14 are inserted at
            // positions 9 to 14; the shown list must hold at least 9 items.
            hashtagsPlatforms.addAll(9, backupList.subList(9, backupList.size))
            notifyItemRangeInserted(9, backupList.size - 9)
        } else {
            val subList = backupList.subList(9, backupList.size)
            // removeAll drops every shown entry equal to one of those backup entries, then that
            // range is reported removed.
            hashtagsPlatforms.removeAll(subList)
            notifyItemRangeRemoved(9, backupList.size - 9)
        }
    }
}
