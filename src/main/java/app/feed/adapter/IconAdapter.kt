/*
 * Fills a settings list for the sticky notification from iconItems, showing each item's name and a
 * check mark when it is selected. With stickers set, each row is a sticker background, tinted only
 * for the "solid" type, and its taps go to IconStickerClickListener, which also receives this
 * adapter and the position. Otherwise the row shows the icon's art, and its taps go to
 * IconSelectClickListener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import app.feed.databinding.CheckableItemBinding
import app.model.FeedPost
import master.feed.news.video.R

/**
 * A settings page of the sticky notification: its icons, any number of which can be picked, or
 * its stickers (the colour it shows the icons on), one at a time.
 */
class IconAdapter(val iconItems: ArrayList<FeedPost>, private val stickers: Boolean) :
    RecyclerView.Adapter<IconAdapter.IconBaseViewHolder>() {

    open class IconBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class IconViewHolder(val binding: CheckableItemBinding) : IconBaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconBaseViewHolder =
        IconViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_search_sticky_icon, parent, false))

    override fun getItemCount(): Int = iconItems.size

    override fun onBindViewHolder(holder: IconBaseViewHolder, position: Int) {
        // onCreateViewHolder only ever builds IconViewHolder, so this cast holds for every row.
        val row = holder as IconViewHolder
        val item = iconItems[position]
        row.binding.label.text = item.iconName
        row.binding.selectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        if (stickers) {
            // Both branches set the background on every bind, so a recycled row takes on this
            // item's selected or unselected look.
            row.binding.stickerBackground.setBackgroundResource(if (item.isSelected) R.drawable.bg_sticky_bg_selected else R.drawable.bg_sticky_bg_not_selected)
            if (item.type == "solid") {
                row.binding.stickerBackground.background.setTint(AppConstants.getIconTint(item.type, item.iconName))
            }
            row.itemView.setOnClickListener(IconStickerClickListener(item, this, position, row))
        } else {
            row.binding.stickerBackground.setBackgroundResource(if (item.isSelected) R.drawable.bg_sticky_icon_selected else R.drawable.bg_sticky_icon_not_selected)
            // An icon name missing from stickyIconArt falls back to resource id 0.
            row.binding.avatar.setImageResource(AppConstants.stickyIconArt[item.iconName] ?: 0)
            row.itemView.setOnClickListener(IconSelectClickListener(item, row))
        }
    }
}
