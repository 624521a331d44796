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
import app.ads.LikeReactionClickListener
import app.ads.LoveReactionClickListener
import app.ads.SadReactionClickListener
import app.ads.StickyNotificationStarter
import app.ads.WowReactionClickListener
import app.feed.listeners2.OnDataLoadedListener
import app.feed.cards.FeedEntry
import master.feed.news.video.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun createDateFormat(pattern: String): SimpleDateFormat {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    // The device's default zone is used directly, so its daylight rules apply to each formatted date.
    // Short display names are not looked up, since unrecognised IDs make getTimeZone return GMT.
    dateFormat.timeZone =
        TimeZone.getDefault()
    return dateFormat
}

