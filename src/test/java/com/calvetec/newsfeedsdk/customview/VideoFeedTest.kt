package com.calvetec.newsfeedsdk.customview

import app.ui.fragments.VideoFragment
import com.calvetec.newsfeedsdk.FeedScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoFeedTest : FeedScreens() {

    /**
     * The videos tab loads the newest videos, plays the first one a moment after it shows, and
     * pauses it when the user leaves the tab.
     */
    @Test
    fun videosTabPlaysItsFirstVideoAndPausesWhenLeft() {
        val page = host(VideoFragment())
        val feed = page.binding!!.videoFeed
        waitFor("a video to play") { feed.playerView?.player?.playWhenReady == true }
        assertEquals("v-101", feed.items[0].items[0].postId)
        assertTrue(feed.items.all { it.cardType == "media_video_big" })
        page.pausePlayback()
        assertFalse(feed.isPlaying)
        assertTrue(feed.viewHolders.values.none { it.binding.playerView.player?.playWhenReady == true })
    }
}
