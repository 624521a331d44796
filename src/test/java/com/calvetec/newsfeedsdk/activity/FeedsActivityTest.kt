package com.calvetec.newsfeedsdk.activity

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.feed.AppConstants
import app.ui.fragments.ExploreFragment
import com.calvetec.newsfeedsdk.FeedScreens
import com.calvetec.newsfeedsdk.customview.ExploreFeed
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import master.feed.news.video.R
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
        // The fragment's root view is the explore feed itself.
        val explore = host(ExploreFragment()).requireView() as ExploreFeed
        waitFor("the explore sections") { (explore.exploreAdapter?.itemCount ?: 0) > 0 }
        // The sections are kept in cardsMap under the "explore" key.
        val sections = AppConstants.cardsMap["explore"]!!
        assertEquals("feed_hashtags", sections[0].cardType)
        // Most used first: wellness comes before markets.
        assertEquals(listOf("wellness", "markets"), sections[0].items.take(2).map { it.id })
        assertEquals("hashtags_platforms", sections.last().cardType)
        val list = explore.recyclerView!!
        // Out of touch mode the window's own layout (320x470) scrolls to the card it focuses, which can take the hashtags row off.
        waitFor("the hashtags row") { list.scrollToPosition(0); list.layOut(); list.findViewHolderForAdapterPosition(0) != null }
        // The row's first FlexboxLayout holds the chips; chip 0 is the top hashtag, wellness.
        val chips = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewsOf(FlexboxLayout::class.java).first()
        chips.getChildAt(0).performClick()
        // Robolectric only records the started intent, so it is replayed into a real
        // FeedsActivity.
        val feeds = Robolectric.buildActivity(FeedsActivity::class.java, shadowOf(explore.context as AppCompatActivity).nextStartedActivity).setup().get()
        waitFor("the hashtag's first page") { feeds.adapter != null }
        assertEquals("#wellness", feeds.binding!!.feedTitle.text.toString())
        // The hashtag's posts are kept under its own key; the first page holds five, newest first.
        assertEquals(listOf("p-403", "s-205", "i-304", "v-107", "p-404"), AppConstants.cardsMap["wellness"]!!.map { it.items[0].postId })
        // Laying out reaches the list's end and asks for the next page: two pages of five make
        // ten.
        waitFor("the second page") { feeds.binding!!.recyclerView.layOut(); feeds.adapter!!.itemCount == 10 }
        assertEquals(2, feeds.pageNumber)

        // A post of the feed opens its page.
        feeds.binding!!.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val post = shadowOf(feeds).nextStartedActivity
        assertEquals(NewsFeedPageActivity::class.java.name, post.component!!.className)
        assertEquals("i-304", post.getStringExtra("post_id"))
    }

    /**
     * A reel of explore's reels row opens the reels there, at that reel, which page on with no reel
     * twice; a video of its videos row opens the video's post, with its publisher.
     */
    @Test
    fun exploreReelAndVideoRowsOpenTheReelAndThePost() {
        val explore = host(ExploreFragment()).requireView() as ExploreFeed
        waitFor("the explore sections") { (explore.exploreAdapter?.itemCount ?: 0) > 0 }
        val sections = AppConstants.cardsMap["explore"]!!
        val list = explore.recyclerView!!
        // Scrolls the outer list so the section's holder is bound, then lays out its inner list so
        // that row's holders exist too.
        fun row(type: String, position: Int): View {
            val section = sections.indexOfFirst { it.cardType == type }
            list.scrollToPosition(section)
            list.layOut()
            val inner = list.findViewHolderForAdapterPosition(section)!!.itemView.findViewsOf(RecyclerView::class.java).first()
            inner.layOut()
            return inner.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val host = explore.context as AppCompatActivity
        // The second reel, so the test shows the reels open at the tapped one rather than the
        // first.
        row("feed_reels", 1).performClick()
        val reels = Robolectric.buildActivity(ReelsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val shown = sections.first { it.cardType == "feed_reels" }.items
        assertEquals(shown[1].postId, reels.currentItems[reels.currentIndex].items[0].postId)
        // At the row's end the reels page on from the first page, with no reel twice.
        reels.findViewById<RecyclerView>(R.id.rvReels).apply { layOut(); scrollToPosition(shown.size - 1); layOut() }
        waitFor("the next page") { reels.nextUrl != null }
        val ids = reels.currentItems.map { it.items[0].postId }
        // No reel appears twice across the pages.
        assertEquals(ids.distinct(), ids)

        row("feed_videos", 0).performClick()
        val video = sections.first { it.cardType == "feed_videos" }.items[0]
        val post = Robolectric.buildActivity(NewsFeedPageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(video.postId, post.intent.getStringExtra("post_id"))
        waitFor("the post's publisher") { post.binding!!.publisherName.text.isNotEmpty() }
        assertEquals(video.publisherName, post.binding!!.publisherName.text.toString())
    }

    /**
     * An exact 1080x1920 pass, larger than the test window, so more rows get holders.
     */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Depth first; the children of a matching view are not searched.
     */
    private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
        else -> emptyList()
    }
}
