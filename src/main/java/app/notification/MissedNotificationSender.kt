/*
 * Replays stored notification records that have not yet been shown. Each record whose id is absent
 * from the "missedNotifications" preferences has its JSON payload copied into a Bundle of strings.
 * It then updates the global NotificationConfig icon and target activity from the bundle or the
 * manifest metadata, is prepared by the service, and is posted to the main looper as a
 * NotificationRouter one second later. Its id is then saved so later runs skip it.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.notifications.model.NotificationRecord
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import org.json.JSONObject

internal class MissedNotificationSender(
    private val context: Context,
    private val notifications: ArrayList<NotificationRecord>,
    private val service: MyFirebaseMessagingService
) : Runnable {

    override fun run() {
        Log.d("FirebaseMessageService", "setNotificationData: called")
        val pref = context.getSharedPreferences("missedNotifications", Context.MODE_PRIVATE)
        for (obj in notifications) {
            // Notifications already stored in the preferences have been shown before
            if (pref.contains(obj.notificationId)) {
                continue
            }
            // A malformed payload throws JSONException here, which ends the whole run and leaves
            // the remaining records unsaved.
            val injsonObject = JSONObject(obj.notificationData)
            val bundle = Bundle()
            val it = injsonObject.keys()
            while (it.hasNext()) {
                val key = it.next() as String
                // getString turns non-string JSON values into text, so a value of 5 is stored as
                // "5".
                bundle.putString(key, injsonObject.getString(key))
            }
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            if (applicationInfo.metaData.containsKey("FCM_ICON")) {
                @Suppress("DEPRECATION")
                Log.d("FirebaseMessageService", "FCM_ICON: " + applicationInfo.metaData.get("FCM_ICON"))
                NotificationConfig.iconResource = applicationInfo.metaData.getInt("FCM_ICON")
            }

            if (bundle.containsKey("target_activity")) {
                @Suppress("UNCHECKED_CAST")
                NotificationConfig.targetActivity =
                    (Class.forName(bundle.getString("target_activity", "")) as Class<out Activity>)
            } else {
                // A class already set by an earlier record or another caller is kept; the
                // manifest's FCM_TARGET_ACTIVITY is read only when none is set.
                if (NotificationConfig.targetActivity == null) {
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    NotificationConfig.targetActivity =
                        (Class.forName(applicationInfo.metaData.get("FCM_TARGET_ACTIVITY").toString()) as Class<out Activity>)
                }
            }
            service.prepareBundle(bundle)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(NotificationRouter(bundle, service, context), 1000)
            // The id is saved right after posting, so the record counts as shown before the router
            // has run.
            pref.edit().putString(obj.notificationId, obj.notificationData).apply()
        }
    }
}
