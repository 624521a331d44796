/*
 * PodcastFlow gets the podcast screens ready for tests: before each test it registers every
 * episode audio file with ShadowMediaPlayer, and openCircle opens a category or publisher the way
 * an explore circle tap does. PodcastsTest builds on it, opening the first episode of the
 * "business" category and driving the player's play, pause, like, comment, share and report
 * controls. Results are checked on the player's views, on AudioPlaybackHub's shared player, on
 * toasts, and on the backend's list of reported issues.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AudioPlaybackHub
import app.crypto.alert.AlertDialogFragment
import app.feed.AppConstants2
import app.feed.adapter.HashtagsAdapter
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.FeedScreens
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The podcast screens, opened from explore's circles, with the episodes' audio the device plays. */
abstract class PodcastFlow : FeedScreens() {

    /** The device plays the episodes' audio files: each as long as it is. */
    @Before
    fun knowEpisodes() {
        // Read relative to the working directory; throws if the folder is missing. Only files
        // named "episode-…" are registered.
        File("stubs/data/videos/media").listFiles { f -> f.name.startsWith("episode-") }!!.forEach {
            // Each file's URI string is used as the key, with a 6000 ms duration and a 100 ms
            // preparation delay, so a player given that URI prepares and reports that length.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.absoluteFile.toURI().toString()),
                ShadowMediaPlayer.MediaInfo(6000, 100))
        }
    }

    /** Opens the podcast category or publisher an explore circle stands for, as a tap on it does. */
    fun openCircle(entry: FeedEntry): PodcastsCategoryActivity {
        // A plain activity stands in for explore. The adapter is given the single entry for both
        // of its lists, a throwaway View is passed as the tapped one, and the activity the tap
        // starts is built from its intent.
        val explore = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HashtagsAdapter(arrayListOf(entry), arrayListOf(entry)).onHashtagClicked(View(explore), entry, 0)
        val intent = shadowOf(explore).nextStartedActivity
        return Robolectric.buildActivity(PodcastsCategoryActivity::class.java, intent).setup().get()
    }
}

@RunWith(RobolectricTestRunner::class)
class PodcastsTest : PodcastFlow() {

    /**
     * Laid out 1080x400, so only the rows that fit in 400 px have view holders; the tests use only
     * position 0.
     */
    private fun list(activity: PodcastsCategoryActivity) = activity.findViewById<RecyclerView>(R.id.rvPodcasts).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 400)
    }

    /**
     * A podcast category shows its newest episodes; tapping one opens the player, which plays it
     * once prepared, pauses on pause and plays on again on play.
     */
    @Test
    fun categoryEpisodePlaysAndPauses() {
        val category = openCircle(FeedEntry("business").apply { onHit = "podcast-category" })
        waitFor("the category's episodes") { category.adapter!!.itemCount > 0 }
        val rows = list(category)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = Robolectric.buildActivity(PodcastPlayerActivity::class.java,
            shadowOf(category).nextStartedActivity).setup().get()
        assertEquals("Markets weekly: what moved this week", player.binding!!.podcastTitle.text.toString())
        // Playback starts only after the 100 ms preparation has passed, so it is polled for.
        waitFor("the episode to play") { AudioPlaybackHub.player.isPlaying() }
        assertEquals(View.VISIBLE, player.binding!!.pauseButton.visibility)
        player.binding!!.pauseButton.performClick()
        assertFalse(AudioPlaybackHub.player.isPlaying())
        assertEquals(View.VISIBLE, player.binding!!.playButton.visibility)
        player.binding!!.playButton.performClick()
        // After play the player resumes within 100 ms.
        idleFor(100)
        assertTrue(AudioPlaybackHub.player.isPlaying())
    }

    /**
     * On the player a tap on the likes likes the episode and a second takes the like back; the
     * comment count opens the comments, where a comment goes to the backend and shows.
     */
    @Test
    fun playerLikesAndTakesAComment() {
        val category = openCircle(FeedEntry("business").apply { onHit = "podcast-category" })
        waitFor("the category's episodes") { category.adapter!!.itemCount > 0 }
        list(category).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = Robolectric.buildActivity(PodcastPlayerActivity::class.java,
            shadowOf(category).nextStartedActivity).setup().get()
        val likes = player.binding!!.tvLikes
        val before = player.likeCount
        likes.performClick()
        // Compared as pairs, so the recorded reaction and the shown count are checked together: a
        // like raises the count by one, and a second tap gives "none" and the old count.
        assertEquals("like" to "${before + 1}", player.reaction to likes.text.toString())
        likes.performClick()
        assertEquals("none" to "$before", player.reaction to likes.text.toString())

        val comments = player.commentCount
        // durationView shows the comment count, and a tap on it opens commentsSheet.
        player.binding!!.durationView.performClick()
        idleFor(100)
        val sheet = player.commentsSheet!!.requireView()
        sheet.findViewById<EditText>(R.id.et_comment).setText("Great episode")
        sheet.findViewById<View>(R.id.ivSend).performClick()
        // The episode is expected to start with no comments, so the first one sent is at index 0.
        waitFor("the comment") { player.comments.size == 1 }
        assertEquals("Great episode", player.comments[0].value)
        assertEquals("${comments + 1}", player.binding!!.durationView.text.toString())
    }

    /**
     * Opens the first episode of "business" in the same way as the tests above.
     */
    private fun openEpisode(): PodcastPlayerActivity {
        val category = openCircle(FeedEntry("business").apply { onHit = "podcast-category" })
        waitFor("the category's episodes") { category.adapter!!.itemCount > 0 }
        list(category).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Robolectric.buildActivity(PodcastPlayerActivity::class.java, shadowOf(category).nextStartedActivity).setup().get()
    }

    /** Share offers the episode's short link, which opens its post; WhatsApp gets it too, or a toast says it is missing. */
    @Test
    fun playerSharesTheEpisodesShortLink() {
        val player = openEpisode()
        // playIcon starts the share chooser; the wrapped text holds the short link, whose deep
        // link carries the post id as "feed_id".
        player.binding!!.playIcon.performClick()
        idleFor(100)
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val shortLink = Regex(Regex.escape(AppConstants2.dynamicLinkPrefix) + "/\\w+").find(text)!!.value
        val deepLink = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(shortLink))).result!!.link!!
        assertEquals(player.postId, deepLink.getQueryParameter("feed_id"))

        // muteIcon sends to the package "com.whatsapp", with the short link as the text's first
        // line.
        player.binding!!.muteIcon.performClick()
        idleFor(100)
        val whatsApp = shadowOf(player).nextStartedActivity
        assertEquals("com.whatsapp" to shortLink, whatsApp.`package` to whatsApp.getStringExtra(Intent.EXTRA_TEXT)!!.substringBefore("\n"))
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that no installed activity can handle, so the second send shows the missing-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        player.binding!!.muteIcon.performClick()
        idleFor(100)
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast())
    }

    /** Report opens the report-an-issue dialog, which refuses an empty submit and sends a picked issue. */
    @Test
    fun playerReportsAnIssue() {
        val player = openEpisode()
        player.binding!!.reportButton.performClick()
        idleFor(100)
        val dialog = player.supportFragmentManager.findFragmentByTag("reportIssueFragment") as AlertDialogFragment
        // Submitting before anything is picked gives a toast and leaves the dialog open.
        dialog.views.submitButton.performClick()
        assertEquals("Please select any one issue or fill the Other!", ShadowToast.getTextOfLatestToast())
        // measure(0, 0) is followed by a fixed 1080x4000 layout, so the first issue row gets a
        // holder that can be tapped.
        val rows = dialog.views.issuesList.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.views.submitButton.performClick()
        waitFor("the dialog to close") { !dialog.isAdded }
        // The server's PostRoutes module is reached through reflection: shared() on
        // stub.server.StubServer, then its private "modules" list, then getReportedIssues.
        val server = ClassLoader.getSystemClassLoader().loadClass("stub.server.StubServer").getMethod("shared").invoke(null)
        val routes = (server.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(server) as List<*>).first { it!!.javaClass.simpleName == "PostRoutes" }!!
        val issues = routes.javaClass.getMethod("getReportedIssues").invoke(routes) as List<*>
        // Each issue is stored as one string, e.g. user u and post p give "u p podcasts: Wrong
        // topic / null [business]".
        assertTrue(issues.toString(), issues.contains("${AppConstants2.userId} ${player.postId} podcasts: Wrong topic / null [business]"))
    }
}
