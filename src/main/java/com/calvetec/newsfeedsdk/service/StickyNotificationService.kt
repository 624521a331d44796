package com.calvetec.newsfeedsdk.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.feed.AppConstants
import master.feed.news.video.R

/**
 * Keeps the sticky notification that opens the app. It is started with the STARTFOREGROUND
 * action and stopped with STOPFOREGROUND; the "Dismiss" broadcast removes it before a restart.
 */
class StickyNotificationService : Service() {

    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(dismissReceiver, IntentFilter("Dismiss"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(dismissReceiver, IntentFilter("Dismiss"))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start came through startForegroundService, so the notification goes up first,
        // even when the service was started only to stop.
        startForeground(NOTIFICATION_ID, buildNotification())
        if (intent?.action == AppConstants.ServiceAction.STOPFOREGROUND.toString()) {
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    private fun buildNotification(): android.app.Notification {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.sticky_channel_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val open = packageManager.getLaunchIntentForPackage(packageName)
        val flags = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_sticky)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.sticky_notification_text))
            .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        unregisterReceiver(dismissReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "sticky"
        private const val NOTIFICATION_ID = 1001
    }
}
