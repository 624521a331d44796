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
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.model.FeedPost
import com.calvetec.newsfeedsdk.activity.WebActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity

/**
 * Keeps the sticky notification that opens the app: the app's search bar with the icons the user
 * picked in settings. It is started with the STARTFOREGROUND action (again to show a new pick)
 * and stopped with STOPFOREGROUND; the "Dismiss" broadcast removes it before a restart.
 */
class StickyNotificationService : Service() {

    /**
     * The "Dismiss" broadcast takes the notification down and ends the service, whichever start
     * put it up.
     */
    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the receiver can be registered as not exported, so broadcasts from other
            // apps do not reach it.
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
            // A stop start must not bring the service back. Every other start returns
            // START_STICKY, so after a kill the system restarts it with a null intent, which falls
            // through to showing the notification.
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    private fun buildNotification(): android.app.Notification {
        if (Build.VERSION.SDK_INT >= 26) {
            // This runs on every build. Creating a channel whose id already exists changes nothing
            // but its name, and IMPORTANCE_LOW keeps the notification silent.
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.sticky_channel_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val open = packageManager.getLaunchIntentForPackage(packageName)
        // FLAG_IMMUTABLE exists only from API 23, and apps targeting API 31 or later must give it
        // or FLAG_MUTABLE.
        val flags = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_sticky)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.sticky_notification_text))
            .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
            .setCustomContentView(searchBar(flags))
            .setOngoing(true)
            .build()
    }

    /**
     * The search bar: its search opens the web search, and each picked icon opens home at the
     * screen the icon names, all on the picked sticker's colour.
     */
    private fun searchBar(flags: Int): RemoteViews {
        val prefs = NewsPrefs.getInstance()!!.apply { init(this@StickyNotificationService) }
        val bar = RemoteViews(packageName, R.layout.item_search_sticky_header)
        // Request codes keep the PendingIntents apart: 0 for the content, 1 for search, and 2 + i
        // for icon i (the third icon gets 4). PendingIntent matching ignores extras, so home
        // intents that differ only in "fromSticky" would otherwise share one intent.
        bar.setOnClickPendingIntent(R.id.searchText, PendingIntent.getActivity(this, 1, Intent(this, WebActivity::class.java), flags))
        // With no sticker picked, the bar keeps the layout's own background.
        pickedSticker(prefs)?.let { bar.setInt(R.id.stickyBar, "setBackgroundColor", AppConstants.getIconTint(it.type, it.iconName)) }
        pickedIcons(prefs).forEachIndexed { i, icon ->
            val cell = RemoteViews(packageName, R.layout.item_search_sticky_icon)
            cell.setViewVisibility(R.id.iconLabel, View.GONE)
            cell.setViewVisibility(R.id.check, View.GONE)
            // An icon name with no art gives resource 0, so that cell shows no image.
            cell.setImageViewResource(R.id.icon, AppConstants.stickyIconArt[icon.iconName] ?: 0)
            cell.setContentDescription(R.id.icon, icon.iconName)
            val home = Intent(this, HomeActivity::class.java).putExtra("fromSticky", icon.iconName)
            // FLAG_UPDATE_CURRENT puts this build's icon name into a pending intent that already
            // exists under the same code.
            cell.setOnClickPendingIntent(R.id.iconLayout, PendingIntent.getActivity(this, 2 + i, home, flags or PendingIntent.FLAG_UPDATE_CURRENT))
            bar.addView(R.id.stickyIcons, cell)
        }
        return bar
    }

    override fun onDestroy() {
        // The receiver is registered once in onCreate, so it is unregistered once here, before the
        // service is torn down.
        unregisterReceiver(dismissReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "sticky"
        private const val NOTIFICATION_ID = 1001

        /** The preferences that keep the picked icons (in the order picked) and sticker. */
        const val ICONS_KEY = "sticky_icons"
        const val STICKER_KEY = "sticky_sticker"

        fun pickedIcons(prefs: NewsPrefs): List<FeedPost> =
            Gson().fromJson(prefs.getString(ICONS_KEY).orEmpty().ifEmpty { "[]" }, object : TypeToken<List<FeedPost>>() {}.type)

        fun pickedSticker(prefs: NewsPrefs): FeedPost? =
            prefs.getString(STICKER_KEY).takeUnless { it.isNullOrEmpty() }?.let { Gson().fromJson(it, FeedPost::class.java) }
    }
}
