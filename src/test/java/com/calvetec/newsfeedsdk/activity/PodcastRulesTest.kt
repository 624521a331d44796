/*
 * Checks rules of podcast playback across screens: episodes paging in for a publisher and for a
 * category, the player unloading at an episode's end, and the sound passing from a reel to a
 * podcast. Episodes are opened through the inherited openCircle, and their audio has the 6000 ms
 * length that PodcastFlow registers before each test.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AudioFocusHelper
import app.ads.AudioPlaybackHub
import app.feed.AppConstants
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.customview.VideoFeed
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PodcastRulesTest : PodcastFlow() {

    /**
     * The list is laid out 4000 px tall so that rows down to the wanted position exist;
     * findViewHolderForAdapterPosition gives null for rows that haven't been laid out.
     */
    private fun openEpisode(category: PodcastsCategoryActivity, position: Int): PodcastPlayerActivity {
        waitFor("the episodes") { category.adapter!!.itemCount > position }
        val rows = category.findViewById<RecyclerView>(R.id.rvPodcasts)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Robolectric.buildActivity(PodcastPlayerActivity::class.java, shadowOf(category).nextStartedActivity).setup().get()
    }

    /**
     * The first item's post id of each card stored under the key; throws if nothing is stored
     * under it.
     */
    private fun ids(key: String) = AppConstants.cardsMap[key]!!.map { it.items[0].postId }

    /**
     * A publisher's circle opens its episodes, newest first; a category's pages on while the grid
     * has room, page after page.
     */
    @Test
    fun publisherAndCategoryEpisodesPageOn() {
        // A publisher circle opens a screen titled with the entry's name, and its episodes are
        // stored under the publisherId, not under that name.
        val publisher = openCircle(FeedEntry("Moneyline").apply { onHit = "podcast-publisher"; publisherId = "pub-moneyline" })
        assertEquals("Moneyline", publisher.findViewById<TextView>(R.id.categoryTitle).text.toString())
        waitFor("the publisher's episodes") { AppConstants.cardsMap["pub-moneyline"]!!.size == 3 }
        assertEquals(listOf("p-401", "p-402", "p-407"), ids("pub-moneyline"))
        // A category's episodes are stored under the category name; with two pages loaded, the
        // second page's episodes follow the first's.
        val business = openCircle(FeedEntry("business").apply { onHit = "podcast-category" })
        waitFor("the second page") { business.page >= 2 }
        assertEquals(listOf("p-401", "p-405", "p-402", "p-407"), ids("business"))
    }

    /** At an episode's end the player unloads it and the player screen offers to play. */
    @Test
    fun endedEpisodeUnloads() {
        val player = openEpisode(openCircle(FeedEntry("health").apply { onHit = "podcast-category" }), 0)
        waitFor("the episode to play") { AudioPlaybackHub.player.isPlaying() }
        // Every episode is registered as 6000 ms long, so 6500 ms of idling carries playback past
        // its end.
        idleFor(6500)
        assertNull(AudioPlaybackHub.mediaPlayer)
        assertNull(AudioPlaybackHub.podcast)
        assertEquals(View.VISIBLE, player.binding!!.playButton.visibility)
        assertEquals(View.GONE, player.binding!!.pauseButton.visibility)
    }

    /**
     * A podcast taking the sound stops the reel that had it, while the podcast plays on; half a
     * second later, the sound lost to anything stops the podcast too.
     */
    @Test
    fun podcastTakesTheSoundFromReels() {
        val reels = Robolectric.buildActivity(ReelsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReelsActivity::class.java)).setup().get()
        val reelView = { (reels.findViewById<RecyclerView>(R.id.rvReels).findViewHolderForAdapterPosition(0)
            as? VideoFeed.VideoAdapter.VideoHolder)?.binding?.playerView }
        // Waits for all seven reels and for the first reel to be set to play.
        waitFor("the reels, all pages") { reels.currentItems.size == 7 && reelView()?.player?.playWhenReady == true }
        idleFor(500)
        // AudioFocusHelper keeps only the latest focus listener, so the reel's is read before the
        // episode opens and replaces it.
        val reelFocus = AudioFocusHelper.audioFocusListener!!
        val player = openEpisode(openCircle(FeedEntry("business").apply { onHit = "podcast-category" }), 0)
        waitFor("the episode to play") { AudioPlaybackHub.player.isPlaying() }
        val podcastFocus = AudioFocusHelper.audioFocusListener!!
        // Each listener is called directly: the reel's loss pauses only the reel, and the
        // podcast's loss, 600 ms later, pauses the podcast and brings back its play button.
        reelFocus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(reelView()!!.player!!.playWhenReady)
        assertTrue(AudioPlaybackHub.player.isPlaying())
        idleFor(600)
        podcastFocus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(AudioPlaybackHub.player.isPlaying())
        assertEquals(View.VISIBLE, player.binding!!.playButton.visibility)
    }
}
