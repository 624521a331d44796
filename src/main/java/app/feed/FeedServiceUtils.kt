/*
 * Context helpers for the notification services. isServiceRunning looks for a class name among the
 * running services. The two dismiss helpers send a broadcast that dismisses a notification, then
 * one second later run a starter on the main thread that shows it again. startCricketService
 * starts NotificationCricketService as a foreground service. Every helper except isServiceRunning
 * does nothing on Android 8.1 (O_MR1).
 */
package app.feed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.ads.CricketNotificationStarter
import app.ads.StickyNotificationStarter
import app.common.json.JsonMap
import com.calvetec.newsfeedsdk.service.NotificationCricketService

// The service helpers of FeedUtilsKt.kt, kept apart so the settings screen and the live-score
// notification build before the feed model that the rest of that file needs.

@SuppressLint("ServiceCast")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {

    try {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Services are matched by fully qualified class name, and Int.MAX_VALUE asks for the whole
        // list.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    } catch (e: Exception) {
        return false
    }
}

fun Context.sendDismissBroadcast() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
        val intent = Intent("Dismiss")
        sendBroadcast(intent)
        // The 1000 ms delay lets the "Dismiss" receivers act before StickyNotificationStarter
        // shows the notification again.
        Handler(Looper.getMainLooper()).postDelayed(
            StickyNotificationStarter(this),
            1000L
        )
    }
}

fun Context.sendDismissCricketBroadcast(liveScores: JsonMap) {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
        val intent = Intent("dismissCricket")
        // This path marks the broadcast with the dismiss extra set to true. It passes the same
        // liveScores to the starter that rebuilds the cricket notification.
        intent.putExtra(AppConstants.dismissExtra, true)
        sendBroadcast(intent)
        Handler(Looper.getMainLooper()).postDelayed(
            CricketNotificationStarter(this, liveScores),
            1000L
        )
    }
}

fun Context.startCricketService() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
        val intentService = Intent(this, NotificationCricketService::class.java)
        // The service receives the action name "STOPFOREGROUND" as its action string. On Android 8
        // and later, startForegroundService requires the service to call startForeground soon
        // after it starts.
        intentService.action = AppConstants.ServiceAction.STOPFOREGROUND.toString()
        ContextCompat.startForegroundService(this, intentService)
    }
}
