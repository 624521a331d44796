package master.feed.news.video.ui.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import master.feed.news.video.Backend
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app from its start against the stand-in backend and follows the screens it opens.
 */
abstract class OnboardingFlow {

    companion object {
        /**
         * Runs once before any test of the class, so every test in a class shares one backend.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Backend.start()
    }

    /** The feed SDK keeps its user in statics, which outlive a test's application. */
    @After
    fun forgetSdkUser() {
        NewsPrefs.instance = null
        AppConstants2.userId = null
        // Cleared so that nothing registered by an earlier test is still called.
        AppConstants2.listeners.clear()
        AppConstants2.interests = ArrayList()
        AppConstants2.languages = ArrayList()
        AppConstants.authHeader = ""
    }

    /** Idles the main thread until [done] holds, while the backend answers on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The 15 s limit is wall time. The main-thread clock stays paused, so idling alone never
        // ends the wait.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Runs what is due on the main thread now, including results that other threads have
            // posted. The clock does not move.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done(), so a condition met at the last poll still passes.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            // Sleeps outside the main thread's tasks, giving the backend's threads time to answer.
            Thread.sleep(20)
        }
    }

    /**
     * Moves the paused clock on by millis and runs every delayed task that falls due on the way.
     */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The splash's wait before it moves on: 4 s until the backend's remote settings name theirs. */
    fun waitOutSplash() = idleFor(4000)

    /** Launches the app with these flags and returns the screen the splash opens. */
    fun <T : Activity> launch(expected: Class<T>, loggedIn: Boolean = false, languageSelected: Boolean = false): T {
        // Written before the splash is built, so its choice of screen sees them.
        AppPreferences.getInstance().putBoolean("IS_LOGGED_IN", loggedIn)
        AppPreferences.getInstance().putBoolean("language_selected", languageSelected)
        // MyApplication has started the feed SDK; its user is registered before the first screen acts.
        waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
        // setup() takes the screen through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitOutSplash()
        return next(splash, expected)
    }

    /** The screen [from] started, built as the system would from its intent. */
    fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        // Runs any start the screen has posted, so it is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // This takes the intent, so a second call gets the next start or null.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        assertEquals(expected.name, intent.component?.className)
        // Built from the recorded intent, so its extras reach the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    /** As next, once [from] has started it; the clock runs on, as the screens wait before they go on. */
    fun <T : Activity> waitForNext(from: Activity, expected: Class<T>): T {
        waitFor("${from.javaClass.simpleName} to open ${expected.simpleName}") {
            // Each poll moves the clock on 100 ms, so a screen that waits on a delay gets there.
            idleFor(100)
            // Peeks, leaving the intent for next() to take.
            shadowOf(from).peekNextStartedActivity() != null
        }
        return next(from, expected)
    }

    /** Taps the rows at [positions] of a loaded list. */
    fun tapRows(list: RecyclerView, vararg positions: Int) {
        // With no positions this throws, since max() of an empty array throws.
        waitFor("the list to load") { (list.adapter?.itemCount ?: 0) > positions.max() }
        // Measured and laid out by hand at 1080×4000 px. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        positions.forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
}
