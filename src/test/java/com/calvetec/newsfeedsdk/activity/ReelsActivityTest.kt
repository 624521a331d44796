package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.FeedScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReelsActivityTest : FeedScreens() {

    /**
     * Opened with no reels shown yet, the screen loads the first page of reels, keeps the short
     * videos of it (not the YouTube post or the photo that come with them) and plays the first.
     */
    @Test
    fun reelsLoadTheirFirstPageAndPlayTheFirstReel() {
        val reels = Robolectric.buildActivity(ReelsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReelsActivity::class.java)).setup().get()
        waitFor("the first reel to play") { reels.adapter!!.itemCount > 0 && holderPlays(reels, 0) }
        assertEquals(listOf("s-207", "s-202", "s-201"), reels.currentItems.map { it.items[0].postId })
        assertTrue(reels.currentItems.all { it.cardType == "media_video_big" })
        assertEquals(reels.currentItems.map { it.items[0].postId }, AppConstants.cardsMap["reels"]!!.map { it.items[0].postId })
        assertEquals(1, reels.page)
    }

    private fun holderPlays(reels: ReelsActivity, position: Int): Boolean {
        val list = reels.findViewById<androidx.recyclerview.widget.RecyclerView>(master.feed.news.video.R.id.rvReels)
        val holder = list.findViewHolderForAdapterPosition(position) as? com.calvetec.newsfeedsdk.customview.VideoFeed.VideoAdapter.VideoHolder
        return holder?.binding?.playerView?.player?.playWhenReady == true
    }
}
