/*
 * Opens the reels screen with no reels shown yet and checks which reels it keeps and that it plays
 * the first. The wait polls until the adapter has items and plays() finds row 0's player set to
 * play when ready. Because plays() returns false whenever that holder is missing, is of another
 * type or lacks a player, the wait simply keeps polling until the row is laid out and playing.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.FeedScreens
import com.calvetec.newsfeedsdk.customview.VideoFeed
import master.feed.news.video.R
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
     * Opened with no reels shown yet, the screen loads the reels, keeps the short videos (not the
     * YouTube post or the photo the first page brings with them) and plays the first.
     */
    @Test
    fun reelsLoadAndPlayTheFirstReel() {
        val reels = Robolectric.buildActivity(ReelsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReelsActivity::class.java)).setup().get()
        waitFor("the first reel to play") { reels.adapter!!.itemCount > 0 && plays(reels, 0) }
        val ids = reels.currentItems.map { it.items[0].postId }
        // The first three reels keep the order s-207, s-202, s-201, while s-208 and s-209 are
        // dropped and every kept card is media_video_big.
        assertEquals(listOf("s-207", "s-202", "s-201"), ids.take(3))
        assertTrue(ids.none { it == "s-208" || it == "s-209" })
        assertTrue(reels.currentItems.all { it.cardType == "media_video_big" })
        // The kept list is also stored under cardsMap["reels"], in the same order.
        assertEquals(ids, AppConstants.cardsMap["reels"]!!.map { it.items[0].postId })
    }

    private fun plays(reels: ReelsActivity, position: Int): Boolean {
        val holder = reels.findViewById<RecyclerView>(R.id.rvReels).findViewHolderForAdapterPosition(position)
        // The as? cast and the null-aware chain turn any missing holder, binding, view or player
        // into false.
        return (holder as? VideoFeed.VideoAdapter.VideoHolder)?.binding?.playerView?.player?.playWhenReady == true
    }
}
