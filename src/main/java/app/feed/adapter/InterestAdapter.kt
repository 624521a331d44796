/*
 * RecyclerView adapter that shows a list of feed entries through data binding. onCreateViewHolder
 * inflates item_feed_interest into an InterestViewHolder without attaching it to the parent.
 * onBindViewHolder then puts the entry at that position into the binding's item and sets an
 * ItemClickListener built from this adapter and the holder.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.ItemFeedInterestBinding
import app.feed.listeners2.OnViewAttachListener
import app.feed.cards.FeedEntry
import master.feed.news.video.R

class InterestAdapter(
    var interestList: List<FeedEntry>,
    var listener: OnViewAttachListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return interestList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns InterestViewHolder, whatever
        // the viewType.
        holder as InterestViewHolder
        holder.binding.item = interestList[position]
        // A fresh listener is attached on every bind, so a recycled row never keeps the listener
        // from its previous item.
        holder.itemView.setOnClickListener(ItemClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_feed_interest,
                parent,
                false
            )
        )
    }

    inner class InterestViewHolder(val binding: ItemFeedInterestBinding) :
        RecyclerView.ViewHolder(binding.root)
}
