/*
 * Robolectric tests cover the cricket live-score notification. The live strip's switch records the
 * choice at the backend and leads to NotificationCricketService being started or stopped. A
 * dismissCricket broadcast stops a running service only when it carries the dismiss extra. The
 * tests take each intent the app started, build the service from it, and then inspect its
 * foreground notification or whether it stopped itself.
 */
package com.calvetec.newsfeedsdk.cricket

import android.app.Notification
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import com.calvetec.newsfeedsdk.service.NotificationCricketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveScoreNotificationTest : CricketFlow() {

    /** The live strip's switch turns the live-score notification on, then off. */
    @Test
    fun switchTurnsTheLiveScoreNotificationOnAndOff() {
        // The switch's request needs the SDK user and token, so the test begins only once both
        // exist.
        waitFor("the feed SDK's user") { AppConstants2.userInitialized && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
        val strip = homeStrip().second
        val switch = strip.binding!!.layoutNoti.notificationSwitch
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The switch sends the token kept in this app's preferences; a previous test's late
        // registration reply can still move AppConstants2.userId, never these preferences.
        val user = NewsPrefs.getInstance()!!.getString("USER_ID")

        switch.performClick()
        // The choice is compared with true, so a null reply (nothing recorded yet) keeps the wait
        // going.
        waitFor("the backend to keep the choice") { notificationChoiceAtBackend(user) == true }
        var start: android.content.Intent? = null
        // The start intent is captured as it appears, so the service can be built from exactly
        // what the app sent.
        waitFor("a live score's notification", 20) { app.nextStartedService?.also { start = it } != null }
        assertEquals(AppConstants.ServiceAction.STARTFOREGROUND.toString(), start!!.action)
        // startCommand(0, 1) delivers the intent to onStartCommand with flags 0 and start id 1, so
        // the STARTFOREGROUND action runs.
        val service = Robolectric.buildService(NotificationCricketService::class.java, start).create().startCommand(0, 1).get()
        val shown = shadowOf(service).lastForegroundNotification
        val title = shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        // Either of two live matches may be the one shown, so both titles pass.
        assertTrue(title, title == "IND vs AUS" || title == "ENG vs SA")
        // The text ending in " ov)" shows a live score with its overs count reached the
        // notification.
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(" ov)"))

        switch.performClick()
        waitFor("the backend to keep the choice") { notificationChoiceAtBackend(user) == false }
        var stop: android.content.Intent? = null
        // Other started intents may come first, so the wait goes on until one carries
        // STOPFOREGROUND.
        waitFor("the notification to be stopped") { app.nextStartedService?.also { stop = it }?.action == AppConstants.ServiceAction.STOPFOREGROUND.toString() }
        // The stop action arrives as start id 2, after which the service must have stopped itself.
        val stopped = Robolectric.buildService(NotificationCricketService::class.java, stop).create().startCommand(0, 2).get()
        assertTrue(shadowOf(stopped).isStoppedBySelf)
    }

    /** The "dismissCricket" broadcast takes the notification down before the next score puts it up. */
    @Test
    fun dismissBroadcastTakesTheNotificationDown() {
        val start = android.content.Intent(RuntimeEnvironment.getApplication(), NotificationCricketService::class.java)
            .setAction(AppConstants.ServiceAction.STARTFOREGROUND.toString())
        val service = Robolectric.buildService(NotificationCricketService::class.java, start).create().startCommand(0, 1).get()
        RuntimeEnvironment.getApplication().sendBroadcast(android.content.Intent("dismissCricket"))
        // Broadcasts are delivered on the main looper, so it is idled before the service is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A dismissCricket broadcast without the dismiss extra must leave the service running.
        assertTrue(!shadowOf(service).isStoppedBySelf)
        RuntimeEnvironment.getApplication().sendBroadcast(android.content.Intent("dismissCricket").putExtra(AppConstants.dismissExtra, true))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
