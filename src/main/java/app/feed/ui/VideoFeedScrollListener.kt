/*
 * Calls the video feed's static loadMore for this feed when endless scrolling reaches the end. The
 * page number is ignored, and the scroll start and end hooks are empty.
 */
package app.feed.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import com.calvetec.newsfeedsdk.customview.VideoFeed

class VideoFeedScrollListener(
    private val videoFeed: VideoFeed,
    layoutManager: LinearLayoutManager,
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int) {
        VideoFeed.loadMore(videoFeed)
    }

    override fun onScrollStarted() {

    }

    override fun onScrollEnded() {

    }
}
