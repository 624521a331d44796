/*
 * Runs a foreground service with one ongoing notification that shows a live cricket score. Each
 * start parses the JSON in the "liveScores" extra and posts the notification under a fixed id, so
 * a newer score replaces the older one. The notification is taken down and the service stopped by
 * a start with the STOPFOREGROUND action, or by a "dismissCricket" broadcast that carries the
 * dismiss extra. The receiver is registered in onCreate and unregistered in onDestroy, so it lives
 * as long as the service.
 */
package com.calvetec.newsfeedsdk.service

import android.app.Notification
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
import app.common.json.JsonMap
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import master.feed.news.video.R

/**
 * Keeps the live-score notification: started with STARTFOREGROUND and the latest score as the
 * "liveScores" extra, stopped with STOPFOREGROUND; the "dismissCricket" broadcast takes it down
 * before the next score puts it up again. A tap opens the match.
 */
class NotificationCricketService : Service() {

    /**
     * Acts only when the dismiss extra is true; a "dismissCricket" broadcast without it leaves the
     * notification up.
     */
    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra(AppConstants.dismissExtra, false)) {
                stopForeground(true)
                stopSelf()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_NOT_EXPORTED, available from API 33, keeps broadcasts from other apps from
            // reaching this receiver.
            registerReceiver(dismissReceiver, IntentFilter("dismissCricket"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(dismissReceiver, IntentFilter("dismissCricket"))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start came through startForegroundService, so a notification goes up first, even
        // when the service was started only to stop.
        startForeground(NOTIFICATION_ID, buildNotification(intent?.getStringExtra("liveScores")))
        if (intent?.action == AppConstants.ServiceAction.STOPFOREGROUND.toString()) {
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        // START_STICKY lets the system recreate a killed service; that restart delivers a null
        // intent, so the notification comes back with only the channel title.
        return START_STICKY
    }

    private fun buildNotification(liveScores: String?): Notification {
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists only updates it, so doing it on every build
            // is harmless; IMPORTANCE_LOW keeps each score update silent.
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.live_score_channel_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_sticky)
            .setContentTitle(getString(R.string.live_score_channel_name))
            .setOngoing(true)
        // A null extra or any exception while parsing ends here with a title-only notification
        // that has no text and no tap action.
        val data = try {
            liveScores?.let { JsonMap(JsonMap(it)["data"].toString()) }
        } catch (e: Exception) {
            null
        } ?: return builder.build()
        val fileName = data.optString("filename")
        // The teams' names come from the live match's card, found by its file.
        val match = AppConstants.cardsMap["live_matches"]?.mapNotNull { it.items.firstOrNull() }
            ?.firstOrNull { it.matchfile == fileName }
        val innings = data.optJSONObject("Innings")
        // Innings are read in the fixed order First to Fourth, and absent ones are skipped. For
        // example, First with Runs 145, Wickets 3 and Overs 18.2, batted by team a, gives "<teama>
        // 145/3 (18.2 ov)". When no card was found, or the batting id matches neither team, only
        // "145/3 (18.2 ov)" is kept.
        val scores = listOf("First", "Second", "Third", "Fourth").mapNotNull { key ->
            innings?.optJSONObject(key)?.let {
                val team = when (it.optString("BattingteamId")) {
                    match?.teama_Id -> match?.teama
                    match?.teamb_Id -> match?.teamb
                    else -> null
                }
                listOfNotNull(team, "${it.optString("Runs")}/${it.optString("Wickets")} (${it.optString("Overs")} ov)").joinToString(" ")
            }
        }
        // When no match card is found, the title stays the channel name set on the builder.
        if (match != null) builder.setContentTitle("${match.teama} vs ${match.teamb}")
        builder.setContentText(scores.joinToString(" | "))
        builder.setSubText(data.optString("Equation"))
        val open = Intent(this, DetailsScoreCardActivity::class.java)
            .putExtra("filename", fileName)
            .putExtra("matchType", "live_matches")
            .putExtra("post_source", "notification")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE exists only from API 23. With request code 0 and FLAG_UPDATE_CURRENT,
        // each new score rewrites the extras of the one pending intent.
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
        builder.setContentIntent(PendingIntent.getActivity(this, 0, open, pendingFlags))
        return builder.build()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(dismissReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "live_score"
        /**
         * A fixed id, so each startForeground call replaces the previous live-score notification
         * rather than adding another.
         */
        private const val NOTIFICATION_ID = 1002
    }
}
