package com.calvetec.newsfeedsdk

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.AudioFocusHelper
import app.ads.AudioPlaybackHub
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import master.feed.news.video.Backend
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The video, explore and podcast screens against the stand-in backend, for a user the feed SDK has
 * registered (MyApplication starts it).
 */
abstract class FeedScreens {

    companion object {
        /**
         * Started once per class, before any test of it runs.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * The SDK registers its user asynchronously in every fresh application, so each test waits for
     * the id and token.
     */
    @Before
    fun waitForSdkUser() = waitFor("the feed SDK's user") { AppConstants2.userInitialized && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }

    /** The SDK, the feeds and the player keep their state in statics, which outlive a test's application. */
    @After
    fun forgetState() {
        // Released before the reference is dropped, so a player left over from one test does not
        // keep running into the next.
        AudioPlaybackHub.mediaPlayer?.release()
        AudioPlaybackHub.mediaPlayer = null
        AudioPlaybackHub.podcast = null
        AudioPlaybackHub.isActive = false
        // Enabled is the starting state; the other flags start false.
        AudioPlaybackHub.isEnabled = true
        AudioPlaybackHub.playerEvents.clear()
        AudioPlaybackHub.trackers.clear()
        AudioFocusHelper.trackersByKey.clear()
        AppConstants.cardsMap.clear()
        AppConstants2.refreshFlags.clear()
        NewsPrefs.instance = null
        AppConstants2.userId = null
        AppConstants2.userInitialized = false
        AppConstants2.listeners.clear()
        AppConstants2.interests = ArrayList()
        AppConstants2.languages = ArrayList()
        AppConstants.authHeader = ""
    }

    /** Idles the main thread until [done] holds, while the backend answers on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        // A fifteen-second ceiling on real time, not on the looper's clock.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling advances the main looper's clock, while the sleep below gives the backend
            // threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Checked after done(), so a condition met on the final pass still succeeds.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Shows [page] on a screen of its own, as HomeActivity's pager shows its pages. */
    fun <T : Fragment> host(page: T): T {
        // A plain AppCompatActivity hosts the page; commitNow adds it synchronously, so
        // requireView works right after.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleFor(100)
        return page
    }
}
