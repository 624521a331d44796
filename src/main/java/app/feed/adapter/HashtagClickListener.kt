/*
 * Callback for a tapped hashtag entry with its view and position.
 */
package app.feed.adapter

import android.view.View
import app.feed.cards.FeedEntry

interface HashtagClickListener {
    fun onHashtagClicked(view: View, item: FeedEntry, position: Int)
}
