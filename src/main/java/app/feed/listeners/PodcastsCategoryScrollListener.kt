/*
 * Fetches more podcasts as the grid scrolls. EndlessScrollListener calls onLoadMore. That method
 * asks a new PodcastRepository for the activity's current page, either for an interest category or
 * for a publisher. The result goes to a PodcastCategoryListener bound to the same activity.
 */
package app.feed.listeners

import androidx.recyclerview.widget.GridLayoutManager
import app.ads.EndlessScrollListener
import app.repository.PodcastRepository
import com.calvetec.newsfeedsdk.activity.PodcastsCategoryActivity

class PodcastsCategoryScrollListener(
    private val activity: PodcastsCategoryActivity,
    layoutManager: GridLayoutManager
) :
    EndlessScrollListener(layoutManager) {

    /**
     * The page argument is ignored; the activity's page decides which page is fetched.
     */
    override fun onLoadMore(page: Int) {
        // Any pageType other than exactly "podcast-category" falls through to the publisher query.
        if (activity.pageType == "podcast-category") {
            // The "interest" extra must be present, or the !! throws.
            PodcastRepository().getPodcastCategory(
                activity.intent.getStringExtra("interest")!!,
                activity.authToken(),
                activity.page,
                PodcastCategoryListener(activity)
            )
        } else {
            // Here the "publisher_id" extra must be present.
            PodcastRepository().getPodcastPublisher(
                activity.intent.getStringExtra("publisher_id")!!,
                activity.authToken(),
                activity.page,
                PodcastCategoryListener(activity)
            )
        }
    }

    /**
     * Scroll start and end need no action for this screen.
     */
    override fun onScrollStarted() { }
    override fun onScrollEnded() { }
}
