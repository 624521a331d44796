package app.notification

import android.app.Activity
import android.app.IntentService
import master.feed.news.video.R

/**
 * NotificationConfig is a singleton object that holds the configuration for the notification
 */
object NotificationConfig {
    /**
     * Process-wide mutable state, overwritten by each incoming notification; later notifications
     * reuse whatever was set last.
     */
    @JvmField
    var iconResource = R.drawable.pt_dot_sep
    @JvmField
    var targetActivity: Class<out Activity>? = null
    @JvmField
    var serviceClass: Class<out IntentService>? = null
}
