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

fun View.showReactionsPopup(
    feedItem: FeedEntry?,
    feedReactionListener: OnDataLoadedListener,
    isFeedItem: Boolean,
    anchor: View
) {
    @SuppressLint("InflateParams")
    val inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
    val popup: View = View.inflate(context, R.layout.layout_reactions_popup, null)

    //Creating the PopupWindow
    val window =
        PopupWindow(popup, WRAP_CONTENT, WRAP_CONTENT, true)

    val like = popup.findViewById<ImageView>(R.id.iv_reaction_like)
    val love = popup.findViewById<ImageView>(R.id.iv_reaction_love)
    val wow = popup.findViewById<ImageView>(R.id.iv_reaction_wow)
    val sad = popup.findViewById<ImageView>(R.id.iv_reaction_sad)
    val angry = popup.findViewById<ImageView>(R.id.iv_reaction_angry)
    // Each reaction listener receives the window, so a reaction choice can dismiss the popup.
    like.setOnClickListener(LikeReactionClickListener(feedReactionListener, null, window))
    love.setOnClickListener(LoveReactionClickListener(feedReactionListener, null, window))
    wow.setOnClickListener(WowReactionClickListener(feedReactionListener, null, window))
    sad.setOnClickListener(SadReactionClickListener(feedReactionListener, null, window))
    angry.setOnClickListener(AngryReactionClickListener(feedReactionListener, null, window))

    // The popup is raised by 50dp plus the anchor's measured height, with 15dp more for feed
    // items. For example, at density 2 with a 40px anchor the offset is 100 + 40 = 140px, plus
    // 30px for feed items. The anchor must already be measured, or its height counts as zero.
    var offset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f,
        context.resources.displayMetrics
    ).toInt() + anchor.measuredHeight
    if (isFeedItem) {
        offset += TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            context.resources.displayMetrics
        ).toInt()
    }
    //Display the popup
    window.showAsDropDown(anchor, 0, -offset, Gravity.CENTER)
}
