/*
 * A Robolectric test opens WebActivity and checks the search feed under its box. It checks that
 * the first page shows the most-liked posts in server order, with a big card leading each page. It
 * checks that the share button's text carries a short link, and that scrolling to the page's end
 * loads the second page.
 */
package com.calvetec.newsfeedsdk.customview

import android.view.View
import android.content.Intent
import app.feed.AppConstants2
import app.feed.cards.BoundListAdapter
import app.feed.databinding.NewsItemBinding3
import com.calvetec.newsfeedsdk.activity.WebActivity
import com.calvetec.newsfeedsdk.FeedScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFeedViewTest : FeedScreens() {

    /**
     * Under the web search's box the most liked posts show, the first of a page big, whose share
     * offers its post's short link; scrolling to the end brings the next page.
     */
    @Test
    fun searchFeedShowsTheMostLikedPostsSharesAndPagesOn() {
        val screen = Robolectric.buildActivity(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)).setup().get()
        val search = screen.binding!!.searchView
        // Five cards make one page; their ids and card types are checked in server order.
        waitFor("the first page") { search.cards.size >= 5 }
        assertEquals(listOf("s-201", "s-204", "v-104", "s-207", "s-202"), search.cards.take(5).map { it.items[0].postId })
        assertEquals(listOf("search_feed_big", "search_feed_small"), search.cards.take(2).map { it.cardType })
        // The list is measured and laid out at a fixed 1080 by 4000 size so the first view holder
        // exists for the share click.
        search.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        search.recyclerView.layout(0, 0, 1080, 4000)
        ((search.recyclerView.findViewHolderForAdapterPosition(0) as BoundListAdapter.BoundHolder).binding as NewsItemBinding3).shareButton.performClick()
        // idleFor(100) gives the share step time to start its chooser before it is read.
        idleFor(100)
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains(AppConstants2.dynamicLinkPrefix + "/"))
        // Scrolling to the fifth card, the first page's last, brings the request for the next
        // page.
        search.recyclerView.scrollToPosition(4)
        waitFor("the second page") { search.cards.size >= 10 }
        // The sixth card starts page two and is big, as each page's first card is.
        assertEquals("s-203", search.cards[5].items[0].postId)
        assertEquals("search_feed_big", search.cards[5].cardType)
    }
}
