package app.feed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.ads.StickyNotificationStarter

// The service helpers of FeedUtilsKt.kt, kept apart so the settings screen builds before the
// feed model that the rest of that file needs.

@SuppressLint("ServiceCast")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {

    try {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service. Any exception, such as a denied lookup, is
        // reported as not running.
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
        // The sticky notification is restarted after a one-second delay, following the dismiss
        // broadcast.
        Handler(Looper.getMainLooper()).postDelayed(
            StickyNotificationStarter(this),
            1000L
        )
    }
}
