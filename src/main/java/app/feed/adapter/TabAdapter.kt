/*
 * Shows tabs with one selected and forwards tab taps to an outer OnTabClickListener. Each row
 * binding gets this adapter as its tab listener, so taps reach onTabClicked here first, which
 * updates the selection flags before passing the tap on.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.TabBinding
import app.feed.listeners2.OnTabClickListener
import app.feed.cards.FeedEntry
import master.feed.news.video.R

class TabAdapter(
    private var tabList: List<FeedEntry>,
    private var commentaryTabSelectedListener: OnTabClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnTabClickListener {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as TabViewHolder
        currentHolder.binding.setTab(tabList[currentHolder.absoluteAdapterPosition])
        currentHolder.binding.setPosition(currentHolder.absoluteAdapterPosition)
        currentHolder.binding.setTabListener(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        TabViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_commentary_tab, parent, false
            )
        )

    inner class TabViewHolder(val binding: TabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onTabClicked(v: View, position: Int) {
        // Every flag is cleared and the whole list rebound, since the previously selected tab is
        // not tracked; the outer listener is called only after the flags change.
        for (tab in tabList) {
            tab.isSelected = false
        }
        tabList[position].isSelected = true
        notifyDataSetChanged()
        commentaryTabSelectedListener.onTabClicked(v, position)
    }

    override fun getItemCount(): Int = tabList.size
}
