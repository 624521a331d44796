/*
 * Drives the push-message service, the home screen's start-up work and the feed SDK's start under
 * Robolectric, then checks what they leave behind: notifications posted to the shadowed
 * NotificationManager, log lines, and values stored in the SDK's prefs. Each test reaches home
 * through openHome, which sets the onboarding flags before the splash screen starts. Work that
 * finishes later is awaited with the inherited waitFor and idleFor, which idle the main looper
 * between checks.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import app.ads.NewsPrefs
import app.feed.AppConstants2
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.messaging.RemoteMessage
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.OnboardingFlow
import master.feed.news.video.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The app's background jobs: push notifications as FCM delivers them, the missed ones replayed
 * when home opens, the in-app review prompt and the phone's model kept at the SDK's start.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : OnboardingFlow() {

    /**
     * A getter, so each read returns the application Robolectric made for the running test instead
     * of keeping one from an earlier test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Also getters, so each read asks the current application's NotificationManager; its shadow
     * lists every notification posted so far.
     */
    private val manager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    /** Hands the service a message as FCM does. */
    private fun deliver(vararg data: Pair<String, String>) {
        // A fresh service is built and created for each message, so its onCreate runs before
        // onMessageReceived.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Each pair becomes one string entry in the message's data map, as FCM hands it over.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        // Runs whatever the service queued on the main thread, so its notification can be
        // inspected as soon as deliver returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * All three flags are set before the splash screen starts, so the splash finds a logged-in,
     * onboarded user and starts HomeActivity, which next returns.
     */
    private fun openHome(): HomeActivity {
        AppPreferences.getInstance().putBoolean("IS_LOGGED_IN", true)
        AppPreferences.getInstance().putBoolean("language_selected", true)
        AppPreferences.getInstance().putBoolean("interest_selected", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitOutSplash()
        return next(splash, HomeActivity::class.java)
    }

    @Test
    fun pushedNotificationShowsAndOpensItsPage() {
        // A "Z" message that carries a page is expected to post its title and text, and to open
        // HomeActivity with the page passed on as the "page" extra.
        deliver("notificationType" to "Z", "title" to "Match tonight", "message" to "India play at 7", "page" to "SDK://explore")

        // single() fails the test if no notification, or more than one, was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Match tonight", shadowOf(shown).contentTitle)
        assertEquals("India play at 7", shadowOf(shown).contentText)
        // savedIntent is the Intent wrapped inside the notification's PendingIntent.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component!!.className)
        assertEquals("SDK://explore", opens.getStringExtra("page"))
    }

    @Test
    fun notificationTypeChoosesTheIconTheTargetOrTheFallback() {
        // Three kinds of message: "R" carries two colours, "O" carries a url, and the last has
        // neither a type nor a title.
        deliver("notificationType" to "R", "title" to "Reels", "message" to "New reels", "icon_color" to "#E53935", "color" to "#00897B")
        deliver("notificationType" to "O", "title" to "Brief", "message" to "Morning brief", "url" to "https://example.org/brief")
        deliver("message" to "A tip for you")
        // Not all three notifications have to be posted by the time the last deliver returns, so
        // the count is polled.
        waitFor("the fallback") { notifications.allNotifications.size == 3 }
        // Keyed by text because the posting order isn't fixed; the three message texts differ, so
        // no entry is lost.
        val shown = notifications.allNotifications.associateBy { shadowOf(it).contentText.toString() }

        val rich = shown.getValue("New reels")
        assertTrue(rich.getLargeIcon() != null)
        // The accent colour comes from "color", not from "icon_color".
        assertEquals(android.graphics.Color.parseColor("#00897B"), rich.color)
        val link = shadowOf(shown.getValue("Morning brief").contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.org/brief", link.dataString)
        // With no title in the data, the app's default title is shown.
        assertEquals("Master Feed", shadowOf(shown.getValue("A tip for you")).contentTitle.toString())
    }

    @Test
    fun homeShowsTheMissedNotificationsOnce() {
        // Home is opened only once the SDK has a user id and a stored JWT token.
        waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
        openHome()
        waitFor("the missed notifications") {
            // Each poll also advances the clock by 500 ms, so posts that are scheduled later still
            // run.
            idleFor(500)
            notifications.allNotifications.size == 4
        }
        // Compared as a set, so the order of posting doesn't matter.
        val titles = notifications.allNotifications.map { shadowOf(it).contentTitle.toString() }.toSet()
        assertEquals(setOf("Stories picked for you", "New short videos", "Markets are open", "Tip"), titles)

        // After the notifications are cleared, a second visit to home, idled for 3 s, has to post
        // none: each missed notification is shown once.
        manager.cancelAll()
        openHome()
        idleFor(3000)
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun homeAsksForAReviewWhichOpensOnlyWhenPlayHasOne() {
        val home = openHome()
        // Waits until home's review request has logged its failure under the "inAppreview" tag.
        waitFor("Play's answer") { ShadowLog.getLogsForTag("inAppreview").any { it.msg == "checkForNotis: failed" } }

        // The Play Core test FakeReviewManager answers the request with a review flow, so the
        // listener gets the successful case.
        val manager = FakeReviewManager(home)
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(home, manager))
        shadowOf(Looper.getMainLooper()).idle()
        // A successful flow is expected to log "inAppreview: completed" under the "main" tag.
        assertTrue(ShadowLog.getLogsForTag("main").any { it.msg == "inAppreview: completed" })
    }

    @Test
    fun sdkStartKeepsThePhoneModel() {
        waitFor("the phone's model") { !NewsPrefs.instance!!.getString("device_model").isNullOrEmpty() }
        // Brand, model and release joined by single spaces: brand B, model M and release 13 give
        // "B M 13".
        assertEquals("${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}", NewsPrefs.instance!!.getString("device_model"))
    }
}
