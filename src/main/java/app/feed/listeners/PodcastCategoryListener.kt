/*
 * Applies a successful podcast page load to the category screen by shifting the paging state and
 * appending the cards.
 */
package app.feed.listeners

import app.feed.cards.FeedCard
import app.repository.PodcastResponse
import app.repository.PodcastResponseCallback
import com.calvetec.newsfeedsdk.activity.PodcastsCategoryActivity

class PodcastCategoryListener(private val activity: PodcastsCategoryActivity) : PodcastResponseCallback {
    public override fun onSuccess(podcastResponse: PodcastResponse, url: String, paging: Long) {
        // Runs before the assignments below, so resetPaging receives the previous url and cursor.
        activity.resetPaging(activity.nextUrl, activity.nextCursor)
        activity.nextUrl = url
        activity.nextCursor = paging
        val cardList = podcastResponse.cards
        activity.adapter?.appendCards(cardList as ArrayList<FeedCard>, activity.category, activity.page, activity.nextUrl, activity.nextCursor)
        // appendCards received the old page number, for example 2, which now becomes 3.
        activity.page++
    }
}
