/*
 * Pages the reels feed as the list scrolls. Each load-more request from EndlessScrollListener
 * fetches the next video page and hands the result to a fresh ReelsFeedSuccessListener, which
 * appends the cards to the adapter.
 */
package app.feed.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.EndlessScrollListener
import app.feed.AppConstants
import app.feed.AppConstants2
import app.repository.VideoFeedLoader
import com.calvetec.newsfeedsdk.activity.ReelsActivity

class ReelsScrollListener(private val activity: ReelsActivity,
                          layoutManager: LinearLayoutManager
) :
    EndlessScrollListener(layoutManager) {
    /**
     * Nothing happens when a scroll starts or ends; only load-more does any work.
     */
    override fun onScrollStarted() {

    }
    /**
     * The page argument is unused. Paging follows activity.page, which ReelsFeedSuccessListener
     * advances. An empty topic is sent as null.
     */
    override fun onLoadMore(page: Int) {
        // A null countryCode falls back to "in". The page sent is activity.page as it stands,
        // since it only advances when a response succeeds.
        VideoFeedLoader().getVideoFeeds(
            AppConstants2.userId,
            AppConstants2.countryCode ?: "in",
            AppConstants.feedSource,
            AppConstants2.language,
            activity.page,
            if (AppConstants.feedTopic != "") AppConstants.feedTopic else null,
            continueFeed = true,
            includeNeedToKnows = true,
            ReelsFeedSuccessListener(activity)
        )

    }

    override fun onScrollEnded() {

    }
}
