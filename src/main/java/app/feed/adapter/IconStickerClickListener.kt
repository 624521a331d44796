/*
 * Selecting a sticker first clears and redraws the row recorded in
 * AppConstants.selectedIconPosition, then records this row's position, marks the item selected and
 * restyles it. Tapping an item that is already selected deselects it in place. Both cases then
 * pass the item to the cached config's onFeedUpdated, and exceptions are printed.
 */
package app.feed.adapter

import android.view.View
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.model.FeedPost
import master.feed.news.video.R

class IconStickerClickListener(private val iconItem: FeedPost, private val adapter: IconAdapter, private val position: Int, private val holder: IconAdapter.IconViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        try {
            if (!iconItem.isSelected) {
                // If selectedIconPosition is out of range for iconItems, get throws and the catch
                // prints it, so this item stays unselected.
                adapter.iconItems.get(AppConstants.selectedIconPosition).isSelected = false
                adapter.notifyItemChanged(AppConstants.selectedIconPosition)
                AppConstants.selectedIconPosition = position
                iconItem.isSelected = true
                holder.binding.stickerBackground.setBackgroundResource(R.drawable.bg_sticky_bg_selected)
                // Only "solid" stickers get a tint from AppConstants.getIconTint; other types keep
                // the drawable's own colours.
                if (iconItem.type == "solid") {
                    holder.binding.stickerBackground.background.setTint(
                        AppConstants.getIconTint(
                            iconItem.type,
                            iconItem.iconName
                        )
                    )
                }
                holder.binding.selectedIcon.visibility = View.VISIBLE
            } else {
                iconItem.isSelected = false
                holder.binding.stickerBackground.setBackgroundResource(R.drawable.bg_sticky_bg_not_selected)
                if (iconItem.type == "solid") {
                    holder.binding.stickerBackground.background.setTint(
                        AppConstants.getIconTint(
                            iconItem.type,
                            iconItem.iconName
                        )
                    )
                }
                holder.binding.selectedIcon.visibility = View.GONE
            }
            NewsPrefs.cachedConfig?.onFeedUpdated(iconItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
