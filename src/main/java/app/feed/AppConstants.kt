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
}
