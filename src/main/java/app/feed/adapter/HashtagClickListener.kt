package app.feed.adapter

import android.view.View
import app.model.feed.FeedEntry

/**
 * Callback fired when a hashtag item is tapped, with the tapped entry and its position.
 */
interface HashtagClickListener {
    fun onHashtagClicked(view: View, item: FeedEntry, position: Int)
}
