package com.calvetec.newsfeedsdk.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.feed.AppConstants
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.FeedScreens
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedsActivityTest : FeedScreens() {

    /**
     * An explore hashtag opens that hashtag's feed, newest first; at its end the list asks for the
     * next page, which goes on with other posts once the hashtag's run out.
     */
    @Test
    fun hashtagOpensItsFeedAndPagesOn() {
        val explore = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chips = FlexboxLayout(explore)
        FeedCard.setHashtagsList(chips, listOf(FeedEntry("wellness")))
        chips.getChildAt(0).performClick()
        val feeds = Robolectric.buildActivity(FeedsActivity::class.java, shadowOf(explore).nextStartedActivity).setup().get()
        waitFor("the hashtag's first page") { feeds.adapter != null }
        assertEquals("#wellness", feeds.binding!!.feedTitle.text.toString())
        assertEquals(listOf("p-403", "s-205", "i-304", "v-107", "p-404"), AppConstants.cardsMap["wellness"]!!.map { it.items[0].postId })
        val list = feeds.binding!!.recyclerView
        waitFor("the second page") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            feeds.adapter!!.itemCount == 10
        }
        assertEquals(2, feeds.pageNumber)
    }
}
