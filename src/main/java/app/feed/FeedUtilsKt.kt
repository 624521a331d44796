package app.feed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.ads.AngryReactionClickListener
import app.ads.CricketNotificationStarter
import app.ads.LikeReactionClickListener
import app.ads.LoveReactionClickListener
import app.ads.SadReactionClickListener
import app.ads.StickyNotificationStarter
import app.ads.WowReactionClickListener
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry
import com.calvetec.newsfeedsdk.service.NotificationCricketService
import master.feed.news.video.R
import app.common.json.JsonMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun createDateFormat(pattern: String): SimpleDateFormat {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val date = Date()
    val cal = Calendar.getInstance()
    // The short zone name for the current daylight state is wrapped in literal quote characters
    // before lookup. Unrecognised IDs make getTimeZone return GMT.
    dateFormat.timeZone =
        TimeZone.getTimeZone("\"" + TimeZone.getDefault().getDisplayName(cal.timeZone.inDaylightTime(date), TimeZone.SHORT) + "\"")
    return dateFormat
}

fun Context.sendDismissCricketBroadcast(liveScores: JsonMap) {
    // Android 8.1 (O_MR1) is skipped entirely, so nothing is dismissed or restarted there.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
        val intent = Intent("dismissCricket")
        intent.putExtra(FeedSdk.dismissExtra, true)
        sendBroadcast(intent)
        // The cricket notification restarts one second after the dismiss broadcast, letting the
        // old one clear first.
        Handler(Looper.getMainLooper()).postDelayed(
            CricketNotificationStarter(this, liveScores),
            1000L
        )
    }
}

fun Context.startCricketService() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
        val intentService = Intent(this, NotificationCricketService::class.java)
        // Launched through startForegroundService with the STOPFOREGROUND action, so the service
        // must handle that action.
        intentService.action = AppConstants.ServiceAction.STOPFOREGROUND.toString()
        ContextCompat.startForegroundService(this, intentService)
    }
}
