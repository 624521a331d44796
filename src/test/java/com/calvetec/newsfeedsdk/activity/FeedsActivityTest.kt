package com.calvetec.newsfeedsdk.activity

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.feed.AppConstants
import app.ui.fragments.ExploreFragment
import com.calvetec.newsfeedsdk.FeedScreens
import com.calvetec.newsfeedsdk.customview.ExploreFeed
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
     * The explore page shows its sections, the trending hashtags first, most used first; a
     * hashtag opens its feed, newest first; at its end the list asks for the next page, which goes
     * on with other posts once the hashtag's run out.
     */
    @Test
    fun exploreHashtagOpensItsFeedAndPagesOn() {
        val explore = host(ExploreFragment()).requireView() as ExploreFeed
        waitFor("the explore sections") { (explore.exploreAdapter?.itemCount ?: 0) > 0 }
        val sections = AppConstants.cardsMap["explore"]!!
        assertEquals("feed_hashtags", sections[0].cardType)
        assertEquals(listOf("wellness", "markets"), sections[0].items.take(2).map { it.id })
        assertEquals("hashtags_platforms", sections.last().cardType)
        val list = explore.recyclerView!!.apply { layOut() }
        idleFor(100)
        val chips = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewsOf(FlexboxLayout::class.java).first()
        chips.getChildAt(0).performClick()
        val feeds = Robolectric.buildActivity(FeedsActivity::class.java, shadowOf(explore.context as AppCompatActivity).nextStartedActivity).setup().get()
        waitFor("the hashtag's first page") { feeds.adapter != null }
        assertEquals("#wellness", feeds.binding!!.feedTitle.text.toString())
        assertEquals(listOf("p-403", "s-205", "i-304", "v-107", "p-404"), AppConstants.cardsMap["wellness"]!!.map { it.items[0].postId })
        waitFor("the second page") { feeds.binding!!.recyclerView.layOut(); feeds.adapter!!.itemCount == 10 }
        assertEquals(2, feeds.pageNumber)
    }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
        else -> emptyList()
    }
}
