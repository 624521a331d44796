package app.feed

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
}
