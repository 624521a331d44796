/*
 * RecyclerView adapter for crypto search results, one data-bound item_crypto_search row per
 * CryptoSearchItem. onCreateViewHolder inflates the binding, and onBindViewHolder pushes the item
 * and its index into it and wires a CoinItemClickListener with that item's coinId. The list is
 * read directly on each call, so the caller must notify the adapter after changing it.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.TextPairBase
import master.feed.news.video.R

class CryptoSearchAdapter(private val items:java.util.ArrayList<CryptoSearchItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder cast only works because onCreateViewHolder returns nothing but
     * CryptoSearchViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CryptoSearchViewHolder).binding.setDetails(items[position])
        holder.binding.setCount(position)
        // The listener keeps the coin shown at bind time; rows moved without a rebind keep their old
        // coin.
        holder.itemView.setOnClickListener(CoinItemClickListener(holder, items[position].coinId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<TextPairBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_crypto_search, parent,
            false
        )
        return CryptoSearchViewHolder(binding)
    }
    /**
     * Keeps the binding so each bind can update the row without looking up its views again.
     */
    class CryptoSearchViewHolder(val binding: TextPairBase) : RecyclerView.ViewHolder(binding.root)
}
