/*
 * Dispatches a notification bundle on its "notificationType" string. "Z", "R" and "O" each prepare
 * the bundle again through the service and call the matching show method. Any other value,
 * including a missing key (read as ""), goes to the service's FallbackNotificationTask, run as an
 * AsyncTask. MissedNotificationSender posts it to the main looper after it has already prepared
 * the same bundle.
 */
package app.notification

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import com.calvetec.pushNotifications.MyFirebaseMessagingService

/**
 * NotificationRouter is a runnable that routes the notification to the correct type
 *
 * @property extras: Bundle
 * @property service: MyFirebaseMessagingService
 * @property context: Context
 */
internal class NotificationRouter(
    private val extras: Bundle,
    private val service: MyFirebaseMessagingService,
    private val context: Context
) : Runnable {

    override fun run() {
        when (extras.getString("notificationType", "")) {
            "Z" -> {
                service.prepareBundle(extras)
                service.showZTypeNotification(context, extras)
            }
            "R" -> {
                service.prepareBundle(extras)
                service.showRTypeNotification(context, extras)
            }
            "O" -> {
                service.prepareBundle(extras)
                service.showOTypeNotification(context, extras)
            }
            else -> {
                Log.d("FirebaseMessageService", "onMessageReceived: in else part")
                val task: AsyncTask<Void, Void, Void> =
                    service.FallbackNotificationTask(context, extras)
                task.execute()
            }
        }
    }
}
