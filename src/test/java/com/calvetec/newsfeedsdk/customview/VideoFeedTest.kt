package com.calvetec.newsfeedsdk.customview

import app.ui.fragments.VideoFragment
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.crypto.alert.CommentsSheet
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.network.ApiServiceBuilder
import master.feed.news.video.R
import com.calvetec.newsfeedsdk.FeedScreens
import master.feed.news.video.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The clips play in no time under Robolectric (its audio track takes the sound as fast as it is
 * written), so a video may already have ended and the next come up when a test looks: the tests
 * read what the feed kept of each video seen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoFeedTest : FeedScreens() {

    /**
     * The videos tab loads the newest videos (need-to-know first), plays them from the first, and
     * pauses when the user leaves the tab.
     */
    @Test
    fun videosTabPlaysFromTheFirstVideoAndPausesWhenLeft() {
        val page = host(VideoFragment())
        val feed = page.binding!!.videoFeed
        // Both are needed: the feed can report playing before a player view is attached.
        waitFor("the videos to play") { feed.isPlaying && feed.playerView != null }
        assertEquals(listOf("v-101", "v-110"), feed.items.take(2).map { it.items[0].postId })
        assertTrue(feed.items.all { it.cardType == "media_video_big" })
        page.pausePlayback()
        assertFalse(feed.isPlaying)
        // Every held player must be paused, not only the one on screen.
        assertTrue(feed.viewHolders.values.none { it.binding.playerView.player?.playWhenReady == true })
        // The first video counts as seen once it has played.
        assertTrue(feed.postImpressions.containsKey("v-101"))
    }

    /** When a video ends the next one comes up and plays; the one before stops. */
    @Test
    fun anEndedVideoBringsUpTheNext() {
        val feed = host(VideoFragment()).binding!!.videoFeed
        // A position past the first means the first video ended and the next came up.
        waitFor("the second video") { feed.playerPosition >= 1 }
        assertTrue(feed.isPlaying)
        assertEquals(feed.playerPosition, feed.currentIndex)
        // The holder of the first video must no longer be set to play.
        assertFalse(feed.viewHolders[0]?.binding?.playerView?.player?.playWhenReady == true)
        assertEquals("v-101", feed.postImpressions["v-101"]!!.postId)
        assertEquals("videos", feed.postImpressions["v-101"]!!.feedName)

        // The next start of the app sends the impressions kept on the device.
        val userId = NewsPrefs.instance!!.getString("USER_ID")
        // Running the application's onCreate again stands for the next start of the app.
        RuntimeEnvironment.getApplication().onCreate()
        waitFor("the impression sent") { "v-101" in Backend.impressionsOf(userId) }
    }

    /** Back on the tab and off it again within 1.5 s: the pending resume leaves the video paused. */
    @Test
    fun tabLeftBeforeItsVideoResumesStaysPaused() {
        val page = host(VideoFragment())
        val feed = page.binding!!.videoFeed
        waitFor("the videos to play") { feed.isPlaying && feed.playerView != null }
        page.pausePlayback()
        // Coming back schedules a resume 1.5 s later; the pause right after must cancel it.
        page.onResume()
        page.pausePlayback()
        // 1600 ms passes the 1.5 s delay, so a resume left pending would have run by now.
        idleFor(1600)
        assertFalse(feed.isPlaying)
        assertTrue(feed.viewHolders.values.none { it.binding.playerView.player?.playWhenReady == true })
    }

    /**
     * A video card's like shows on its icon and goes to the backend; its share sends a short link;
     * its comment icon opens the comments, and a comment written there is stored.
     */
    @Test
    fun videoCardLikesSharesAndComments() {
        val page = host(VideoFragment())
        val feed = page.binding!!.videoFeed
        waitFor("the videos to play") { feed.isPlaying && feed.viewHolders.isNotEmpty() }
        // The key is the holder's adapter position, used to find its post.
        val (position, holder) = feed.viewHolders.entries.first()
        val card = holder.binding
        val id = feed.items[position].items[0].postId!!
        // On this card the like sits on the button named mute; after a tap its icon is the like
        // icon.
        card.muteButton.performClick()
        assertEquals(R.drawable.ic_reaction_like, shadowOf(card.muteButton.drawable).createdFromResId)
        val api = ApiServiceBuilder().build()!!
        // The like is read back from the backend until the post reports "like".
        waitFor("the like on the backend") { api.getPostDetails(NewsPrefs.instance!!.getString("JWT_TOKEN"), id, null).blockingGet().post!!.reacted == "like" }

        card.shareButton.performClick()
        // The short link is made before the chooser starts.
        idleFor(100)
        val text = shadowOf(page.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(AppConstants2.dynamicLinkPrefix + "/"))

        card.root.findViewById<View>(R.id.ivComment).performClick()
        idleFor(100)
        // The comment icon shows the comments sheet under the tag "comments".
        val sheet = page.requireActivity().supportFragmentManager.findFragmentByTag("comments") as CommentsSheet
        sheet.requireView().findViewById<EditText>(R.id.et_comment).setText("Worth a watch")
        sheet.requireView().findViewById<View>(R.id.ivSend).performClick()
        // The written comment must be the last one the backend returns for the post.
        waitFor("the comment on the backend") { api.getComments(NewsPrefs.instance!!.getString("JWT_TOKEN"), id).blockingGet().lastOrNull()?.value == "Worth a watch" }
    }
}
