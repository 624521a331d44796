package app.feed

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.widget.Toast
import app.feed.adapter.CryptoWatchListUpdateListener
import app.feed.cards.FeedEntry
import app.feed.cards.FeedCard
import app.model.Interest
import app.repository.CricketNotifier
import app.model.PostDetailsModel
import app.model.Language
import im.delight.android.webview.AdvancedWebView
import master.feed.news.video.R

/**
 * The feed SDK's shared state.
 */
object AppConstants {
    /**
     * AppConstants2.appId returns this value, so the backend gets this id whatever package the
     * host app has.
     */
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
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The actions the notification services are started with.
     */
    enum class ServiceAction { STARTFOREGROUND, STOPFOREGROUND }

    // Feed cards
    /** Whether feed videos play without sound; the mute button on a video card switches it. */
    var isMuted = false

    /** Follows the invite text on the share card. */
    var inviteSuffix = ""

    /** The feed's card types that the app treats apart, named by their lowercased key. */
    enum class FeedCacheKeys {
        /**
         * A card type matches a constant by that constant's lowercased name: MEDIA_VIDEO_BIG is
         * "media_video_big". Renaming a constant changes the key it matches.
         */
        MEDIA_IMAGE, MEDIA_VIDEO_BIG, CRICKET_MATCHES, CRICKET_MATCHES_LIVE, CRICKET_MATCHES_PAST, FEED_PUBLISHERS
    }

    /** The reactions a user can give a post; NONE is no reaction. */
    enum class ReactionType { NONE, LIKE, LOVE, WOW, SAD, ANGRY }

    // Crypto
    /** The coins on the user's watchlist by id, as CricketNotifier keeps them, and their entries. */
    val cryptoWatchlist: HashMap<String, String?> by lazy {
        // Built once, on first use, from the stored comma-separated ids. Empty pieces are dropped
        // and a repeated id is kept once, in first-seen order: "btc,,eth,btc," gives btc and eth.
        // Key and value are both the id.
        LinkedHashMap<String, String?>().apply { CricketNotifier().watchlistString.split(',').filter { it.isNotEmpty() }.forEach { put(it, it) } }
    }
    /**
     * Made from cryptoWatchlist's keys at first use and in the same order. Coins added to the map
     * later are not added here by this line.
     */
    val cryptoWatchlistItems: ArrayList<FeedEntry> by lazy { ArrayList(cryptoWatchlist.keys.map { FeedEntry(coinId = it) }) }

    /** The watchlist card on show, told when the watchlist changes. */
    var cryptoWatchListListener: CryptoWatchListUpdateListener? = null

    // Post page
    /** The intent extra naming the screen a post page was opened from ("feed", "explore"...). */
    const val SCREEN_TYPE = "screenType"

    /** The feed's card lists by key ("live_matches", "explore", an interest...), as last fetched. */
    val cardsMap = HashMap<String, ArrayList<FeedCard>>()

    /** The explore page's sections, by page. */
    val sections = HashMap<String, ArrayList<FeedCard>>()

    /** The posts the post pages move between; the position extra indexes it. */
    var feedList = ArrayList<PostDetailsModel>()

    // News feed and personalisation
    /** The languages the feed offers, by lowercased id; the onboarding language list fills it. */
    val languageMap = LinkedHashMap<String, Language>()

    /** Text colours of unselected language rows, one for each row of a seven-row cycle. */
    val languageTextColors = arrayListOf("#1565C0", "#2E7D32", "#6A1B9A", "#C62828", "#EF6C00", "#00838F", "#4E342E")

    /**
     * This is also the starting value of onBoardLanguage.
     */
    const val ENGLISH_LANGUAGE = "English"

    /** The language last tapped on a language list. */
    var onBoardLanguage = ENGLISH_LANGUAGE

    /** Whether a tap on a language adds it to the user's languages or takes it out, instead of picking it alone. */
    var multiLanguage = false

    fun getPreferLanguage(): Boolean = multiLanguage

    /** The first cricket post the feed showed, whose impression the interest chips record. */
    var cricketPostId = ""

    // Cricket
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
        // No active network gives null, which counts as not available. Reading activeNetworkInfo
        // needs the ACCESS_NETWORK_STATE permission.
        return manager.activeNetworkInfo?.isConnected == true
    }

    // Videos, explore, search and podcasts

    /** The feed and topic the reels screen pages through; an empty topic is none. */
    var feedSource: String? = null
    /**
     * Empty, not null, stands for "no topic", so readers test isEmpty.
     */
    var feedTopic: String = ""

    /** The feed type a category or hashtag feed screen asks for. */
    var feedType: String? = null

    /** The request the explore cards came from. */
    val exploreApiInfo = ApiInfo()

    /**
     * The defaults (an empty uri and time 0) stay until a request fills them in.
     */
    class ApiInfo(var api_uri: String = "", var timestamp: Long = 0L)

    /** The languages (comma-separated ids) the explore page asked in, and the interest it explores. */
    var interestFilter: String? = null
    var exploreInterest: String = ""

    /** Interest keys as the impressions send them: comma-separated. */
    fun formatInterests(interests: List<String>?): String? = interests?.joinToString(",")

    // Settings: the sticky notification
    /** The row of the sticker picked last on the stickers page. */
    var selectedIconPosition = 0

    /** A "solid" sticker's colour: the colour its name says. */
    fun getIconTint(type: String, iconName: String): Int = if (type == "solid") Color.parseColor(iconName) else Color.TRANSPARENT

    /** The art of the sticky notification's icons, by name. */
    val stickyIconArt = hashMapOf("news" to R.drawable.ic_sticky_news, "reels" to R.drawable.ic_sticky_reels, "home" to R.drawable.ic_sticky_home)
}
