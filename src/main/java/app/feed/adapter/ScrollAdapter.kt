package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.cards.FeedEntry
import app.feed.databinding.ItemCricketTabBinding
import app.feed.listeners2.OnTabClickListener
import master.feed.news.video.R

/**
 * The cricket home's tab strip: one tab selected, which follows the pager's page or a tap; a tap
 * also tells tabListener, which turns the page.
 */
class ScrollAdapter(private val tabs: List<FeedEntry>, private val tabListener: OnTabClickListener) :
    RecyclerView.Adapter<ScrollAdapter.TabHolder>(), OnTabClickListener {

    class TabHolder(val binding: ItemCricketTabBinding) : RecyclerView.ViewHolder(binding.root)

    /** From this page on the strip keeps the next tab in view, below it the one before. */
    val threshold: Int get() = itemCount / 2

    /** The tab a tap chose, until the page it turns to has been selected (ResetPositionRunnable). */
    var pendingPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_cricket_tab, parent, false))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        holder.binding.setItem(tabs[position])
        holder.binding.setTabIndex(position)
        holder.binding.setListener(this)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = tabs.size

    fun selectTab(position: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
        // Both the old and the new tab change, so every row is rebound.
        notifyDataSetChanged()
    }

    /** The pager turned to position: its tab is selected, unless a tap chose another one meanwhile. */
    fun onPageChanged(position: Int) {
        // While a tap is pending, the pages the pager passes on its way are ignored, so the tapped
        // tab stays selected.
        if (pendingPosition == -1 || pendingPosition == position) selectTab(position)
    }

    override fun onTabClicked(v: View, position: Int) {
        pendingPosition = position
        selectTab(position)
        tabListener.onTabClicked(v, position)
        // Posted, so the reset runs after this tap's work on the main thread; page changes the tap
        // sets off meanwhile still see pendingPosition.
        v.post(ResetPositionRunnable(this))
    }
}
