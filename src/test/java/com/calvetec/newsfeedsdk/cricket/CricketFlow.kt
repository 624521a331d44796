package com.calvetec.newsfeedsdk.cricket

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.ads.SocketManager
import app.feed.AppConstants
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import master.feed.news.video.Backend
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the cricket screens against the stand-in backend and its live-score channel, which the app
 * opens when the feed SDK starts.
 */
abstract class CricketFlow {

    companion object {
        /**
         * Runs once per test class, before any test, so one backend serves all the class's tests.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Backend.start()
    }

    /** The SDK keeps its user, its lists and its listeners in statics, which outlive a test's application. */
    @After
    fun forgetSdkState() {
        // These statics survive from test to test. Without the reset, a test would start with the
        // previous test's user, cached lists and callbacks.
        SocketManager.socketClientCallback = null
        NewsPrefs.instance = null
        NewsPrefs.cachedFeed = null
        AppConstants2.userId = null
        AppConstants2.userInitialized = false
        AppConstants2.listeners.clear()
        AppConstants.authHeader = ""
        AppConstants.cardsMap.clear()
        AppConstants.webViewCache.clear()
        AppConstants.cricketNotificationEnabled = false
    }

    /** Idles the main thread until [done] holds, while the backend answers on other threads. */
    fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        // The deadline is wall time because the backend answers on real threads, while idling only
        // moves the looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Delayed posts (a live score redraws the list 100 ms after it arrives) need the clock to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // check throws IllegalStateException, naming what never arrived.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            // Gives the backend's threads real time between checks.
            Thread.sleep(20)
        }
    }

    /** A screen holding [view] as the feed's layout holds the cricket views. */
    fun host(view: (Activity) -> View): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(view(activity))
        return activity
    }

    /** The live strip above home's news feed, as a user who signed up sees it from the app's start. */
    fun homeStrip(): Pair<Activity, LiveMatchesView> {
        listOf("IS_LOGGED_IN", "language_selected", "interest_selected").forEach { AppPreferences.getInstance().putBoolean(it, true) }
        waitFor("the feed SDK's user") { AppConstants2.userInitialized }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the looper clock four seconds so the splash gets on to starting home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val home = next(splash, HomeActivity::class.java)
        var strip: LiveMatchesView? = null
        // The backend serves two live matches; the strip is counted ready once its list holds
        // both.
        waitFor("the live matches") { strip = home.findViewById(R.id.liveView); strip?.binding?.recyclerView?.adapter?.itemCount == 2 }
        return home to strip!!
    }

    /** The screen [from] started, built as the system would from its intent. */
    fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        // Runs posted work first, so a start queued by a click is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the queue; a second call gives the next start,
        // or null.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        assertEquals(expected.name, intent.component?.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    /**
     * Null when [from] started nothing.
     */
    fun nextStarted(from: Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(from).nextStartedActivity
    }

    /** The live-score notification choice the backend keeps for [userId]. */
    fun notificationChoiceAtBackend(userId: String?): Boolean? {
        // Reflection through the system class loader reaches the server object that loader holds.
        // A class loaded again by another loader would have its own statics.
        val server = ClassLoader.getSystemClassLoader().loadClass("stub.server.StubServer").getMethod("shared").invoke(null)
        val modules = server.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(server) as List<*>
        // first throws if the server has no cricket module.
        val cricket = modules.first { it!!.javaClass.simpleName == "CricketRoutes" }!!
        // Null when the user has never made a choice.
        return (cricket.javaClass.getMethod("getNotificationsOn").invoke(cricket) as Map<*, *>)[userId] as Boolean?
    }

    /** Lays the list out and gives the texts of each row shown. */
    fun rows(list: RecyclerView): List<List<String>> {
        // 1080 px exactly wide, and up to 4000 px tall so that all rows of these short lists are
        // laid out as children. Rows beyond that height would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** The texts shown in [view], in layout order. */
    fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
