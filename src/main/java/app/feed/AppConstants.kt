package app.feed

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.feed.cards.FeedCard
import app.model.Interest
import im.delight.android.webview.AdvancedWebView

/**
 * The feed SDK's shared state.
 */
object AppConstants {
    const val startAppId = "master.feed.news.video"

    /**
     * The signed-in user's token, sent as the Authorization header.
     */
    var authHeader = ""

    /**
     * The interests the server offers, by key.
     */
    val interestsByKey = LinkedHashMap<String, Interest>()

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The actions the notification services are started with.
     */
    enum class ServiceAction { STARTFOREGROUND, STOPFOREGROUND }

    // Feed cards (issue 5)
    /** Whether feed videos play without sound; the mute button on a video card switches it. */
    var isMuted = false

    /** Follows the invite text on the share card. */
    var inviteSuffix = ""

    /** The feed's card types that the app treats apart, named by their lowercased key. */
    enum class FeedCacheKeys {
        MEDIA_IMAGE, MEDIA_VIDEO_BIG, CRICKET_MATCHES, CRICKET_MATCHES_LIVE, CRICKET_MATCHES_PAST, FEED_PUBLISHERS
    }

    /** The reactions a user can give a post; NONE is no reaction. */
    enum class ReactionType { NONE, LIKE, LOVE, WOW, SAD, ANGRY }

    // Cricket (area 9)
    /** The feed's card lists by key ("live_matches", "explore", an interest...), as last fetched. */
    val cardsMap = HashMap<String, ArrayList<FeedCard>>()

    /** Whether the live-matches strip offers "View all" (more than one live match). */
    var showViewAll = false

    /** Whether the user turned the live-score notification on. */
    @JvmField
    var cricketNotificationEnabled = false

    /** False while the matches screen is open. */
    var isMatchesScreenClosed = true

    /** The match web pages loaded so far, by match file, so a reopened page shows at once. */
    val webViewCache = HashMap<String, AdvancedWebView>()

    /** The extra of the "dismissCricket" broadcast. */
    const val dismissExtra = "dismiss"

    /** The card type of the cricket home's tab strip, lowercased. */
    enum class TabKeys { TABS }

    /** The live-score socket's events the app logs. */
    enum class SocketEvents { CONNECT, RECONNECT_ERROR }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
