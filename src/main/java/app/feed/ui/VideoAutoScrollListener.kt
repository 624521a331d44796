/*
 * Moves the video feed to the next card when the playing id changes.
 */
package app.feed.ui

import app.feed.listeners2.OnIdChangeListener
import app.feed.cards.FeedCard
import com.calvetec.newsfeedsdk.customview.VideoFeed

class VideoAutoScrollListener(
    private val items: ArrayList<FeedCard>,
    private val feed: VideoFeed
): OnIdChangeListener {
    override fun onIdChanged(position: Int, id: Long) {
        // For example, with 5 cards, position 2 scrolls to 3, but position 3 stays because 4 < 4
        // fails.
        if(position+1<items.size-1) {
            feed.recyclerView?.smoothScrollToPosition(position+1)
        }
    }
}
