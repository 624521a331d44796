package app.feed

import android.content.Context
import android.widget.Toast
import app.model.Interest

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

    // Videos, explore, search and podcasts (area 8)
    /** The cards each feed screen shows, by its key ("explore", "reels", an interest or category). */
    val cardsMap = HashMap<String, ArrayList<app.feed.cards.FeedCard>>()

    /** The feed and topic the reels screen pages through; an empty topic is none. */
    var feedSource: String? = null
    var feedTopic: String = ""

    /** The feed type a category or hashtag feed screen asks for. */
    var feedType: String? = null

    /** The request the explore cards came from. */
    val exploreApiInfo = ApiInfo()

    class ApiInfo(var api_uri: String = "", var timestamp: Long = 0L)

    /** The languages (comma-separated ids) the explore page asked in, and the interest it explores. */
    var interestFilter: String? = null
    var exploreInterest: String = ""

    /** Interest keys as the impressions send them: comma-separated. */
    fun formatInterests(interests: List<String>?): String? = interests?.joinToString(",")
}
