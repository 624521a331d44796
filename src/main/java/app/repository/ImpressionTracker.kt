package app.repository

import android.content.Context
import android.util.Log
import app.ads.NewsPrefs
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Tells the feed backend which posts the user was shown.
 */
class ImpressionTracker {

    /** Records that the user was shown the cricket post; a failure is only logged. */
    fun addCricketPostImpression(context: Context, postId: String) {
        val apiService = ApiServiceBuilder().build() ?: return
        apiService.addImpression(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), mapOf("post_id" to postId, "source" to "cricket"))
            .subscribeOn(Schedulers.io())
            .subscribe({ Log.d("ImpressionTracker", "cricket post $postId: $it") },
                { Log.e("ImpressionTracker", "cricket post $postId: ${it.message}") })
    }
}
