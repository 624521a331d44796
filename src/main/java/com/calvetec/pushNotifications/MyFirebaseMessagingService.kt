/*
 * Receives FCM data messages and hands them to NotificationRouter. Each message is first copied
 * into a Bundle and normalised by prepareBundle. The router gets this service twice, once as the
 * context and once as the object whose show methods it calls. The three show methods share two
 * helpers: builder sets the channel, texts and tap intent, and notify posts the result. Both
 * helpers key on the payload's "nid" parsed as an int. A new token subscribes the install to a
 * topic named after the app.
 */
package com.calvetec.pushNotifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import app.notification.MissedNotificationSender
import app.notification.NotificationConfig
import app.notification.NotificationRouter
import app.notification.TopicSubscriptionListener
import app.notification.createTintedBitmap
import app.notification.getAppName
import app.notification.parseColorOrDefault
import app.notifications.api.NotificationApi
import app.notifications.model.NotificationRecord
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import master.feed.news.video.BuildConfig
import master.feed.news.video.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shows the app's push notifications, by their notificationType: Z a plain one, R one with the
 * icon in the payload's icon_color, O one that opens its url; any other type a plain one from a
 * background task. A notification opens the target activity with the payload as its extras.
 * The show methods take the context to use, so the missed ones can be shown outside the service.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // FCM topic names allow only letters, digits and -_.~%, hence the underscores: "News Feed"
        // becomes "News_Feed". The token itself is not sent anywhere; only the subscription is
        // renewed.
        val appName = getAppName(this).replace(' ', '_')
        FirebaseMessaging.getInstance().subscribeToTopic(appName).addOnCompleteListener(TopicSubscriptionListener(appName))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val extras = Bundle()
        // FCM data values are all strings, so the bundle holds only strings; builder and notify
        // rely on this when they read "nid".
        message.data.forEach { (key, value) -> extras.putString(key, value) }
        prepareBundle(extras)
        NotificationRouter(extras, this, this).run()
    }

    /** A payload's text under the keys shown: "message" (or "body"), and its notification's id. */
    fun prepareBundle(bundle: Bundle) {
        // body is copied only when message is absent, so a payload that has both keeps its
        // message.
        if (!bundle.containsKey("message") && bundle.containsKey("body")) bundle.putString("message", bundle.getString("body"))
        if (!bundle.containsKey("nid")) {
            // The fallback id hashes title plus message, so a repeat of the same text gets the
            // same id and replaces the earlier notification. The hash may be negative, which toInt
            // still parses.
            bundle.putString("nid", (bundle.getString("title").orEmpty() + bundle.getString("message").orEmpty()).hashCode().toString())
        }
    }

    fun showZTypeNotification(context: Context, extras: Bundle) {
        notify(context, extras, builder(context, extras, targetIntent(context, extras)))
    }

    fun showRTypeNotification(context: Context, extras: Bundle) {
        val builder = builder(context, extras, targetIntent(context, extras))
            .setColor(parseColorOrDefault(extras.getString("color"), DEFAULT_COLOR))
        // A large icon is set only when createTintedBitmap returns a bitmap; otherwise the
        // notification has none.
        createTintedBitmap(context, NotificationConfig.iconResource, extras.getString("icon_color"))?.let { builder.setLargeIcon(it) }
        notify(context, extras, builder)
    }

    fun showOTypeNotification(context: Context, extras: Bundle) {
        val url = extras.getString("url")
        // With a url, the tap opens it in whatever app handles ACTION_VIEW, and the payload extras
        // are not passed on. An absent or empty url falls back to the target activity.
        val intent = if (url.isNullOrEmpty()) targetIntent(context, extras) else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        notify(context, extras, builder(context, extras, intent))
    }

    /** A plain notification for a payload of no known type; the app's name stands for a missing title. */
    @Suppress("DEPRECATION")
    inner class FallbackNotificationTask(private val context: Context, private val extras: Bundle) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            // The title is filled only when its key is absent, so an empty title sent in the
            // payload is kept.
            if (!extras.containsKey("title")) extras.putString("title", getAppName(context))
            showZTypeNotification(context, extras)
            return null
        }
    }

    /** The target activity (else the manifest's FCM_TARGET_ACTIVITY) with the payload as extras. */
    private fun targetIntent(context: Context, extras: Bundle): Intent {
        // A target set in NotificationConfig wins. Otherwise the manifest meta-data names the
        // class: a missing entry fails on !!, and an unknown name throws ClassNotFoundException.
        @Suppress("UNCHECKED_CAST")
        val target = NotificationConfig.targetActivity ?: Class.forName(
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString("FCM_TARGET_ACTIVITY")!!
        ) as Class<out Activity>
        // CLEAR_TOP brings an existing instance of the target forward and finishes the activities
        // above it; NEW_TASK allows the start from a non-activity context.
        return Intent(context, target).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    private fun builder(context: Context, extras: Bundle, intent: Intent): NotificationCompat.Builder {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel changes none of the user's settings for it, so doing
            // this for every notification is harmless.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // "nid" must be present and a decimal int, or this throws. Using it as the request code
        // gives each id its own pending intent; an equal id reuses one, updated to the newest
        // extras.
        val id = extras.getString("nid")!!.toInt()
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(NotificationConfig.iconResource)
            .setContentTitle(extras.getString("title"))
            .setContentText(extras.getString("message"))
            .setStyle(NotificationCompat.BigTextStyle().bigText(extras.getString("message")))
            .setContentIntent(pending)
            .setAutoCancel(true)
    }

    /**
     * Posting under the same "nid" replaces a notification still shown with that id.
     */
    private fun notify(context: Context, extras: Bundle, builder: NotificationCompat.Builder) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(extras.getString("nid")!!.toInt(), builder.build())
    }

    companion object {
        /**
         * The one channel every notification type posts to, created with default importance in
         * builder.
         */
        private const val CHANNEL_ID = "news_alerts"
        private const val DEFAULT_COLOR = "#1565C0"

        /** Asks the backend for the app's notifications and shows those this install has not shown yet. */
        fun replayMissedNotifications(context: Context) {
            // Retrofit requires a base URL ending in "/", which the appended "sdk/v1/" provides.
            Retrofit.Builder().baseUrl(BuildConfig.BASE_URL + "sdk/v1/").addConverterFactory(GsonConverterFactory.create()).build()
                .create(NotificationApi::class.java).getNotifications(context.packageName)
                .enqueue(object : Callback<ArrayList<NotificationRecord>> {
                    override fun onResponse(call: Call<ArrayList<NotificationRecord>>, response: Response<ArrayList<NotificationRecord>>) {
                        // Retrofit gives a null body on a non-2xx response; this ends quietly with
                        // nothing shown.
                        val records = response.body() ?: return
                        // A service built with its constructor is not attached to any context, so
                        // it serves here only for its show methods, which get the passed context.
                        MissedNotificationSender(context, records, MyFirebaseMessagingService()).run()
                    }

                    override fun onFailure(call: Call<ArrayList<NotificationRecord>>, t: Throwable) {
                        // A failure is only logged, and the fetch is not retried.
                        Log.e("FirebaseMessageService", "missed notifications: ${t.message}")
                    }
                })
        }
    }
}
