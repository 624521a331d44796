/*
 * Toggles a FeedPost's selection on tap and restyles the sticker background and check icon to
 * match. It then passes the item to the cached config's onFeedLoaded when a config is cached. Any
 * exception is printed and the click is otherwise dropped.
 */
package app.feed.adapter

import android.view.View
import app.ads.NewsPrefs
import app.model.FeedPost
import master.feed.news.video.R

class IconSelectClickListener(private val iconItem: FeedPost, private val holder: IconAdapter.IconViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        try {
            if (!iconItem.isSelected) {
                iconItem.isSelected = true
                holder.binding.stickerBackground.setBackgroundResource(R.drawable.bg_sticky_icon_selected)
                holder.binding.selectedIcon.visibility = View.VISIBLE
                iconItem.isSelected = true
                holder.binding.stickerBackground.setBackgroundResource(R.drawable.bg_sticky_icon_selected)
                holder.binding.selectedIcon.visibility = View.VISIBLE
            } else {
                iconItem.isSelected = false
                holder.binding.stickerBackground.setBackgroundResource(R.drawable.bg_sticky_icon_not_selected)
                holder.binding.selectedIcon.visibility = View.GONE
            }
            // Runs on both branches, after the flag and views have changed, and is skipped when
            // cachedConfig is null.
            NewsPrefs.cachedConfig?.onFeedLoaded(iconItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
