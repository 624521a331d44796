package app.repository

import android.content.Context
import android.util.Log
import app.ads.NewsPrefs
import app.model.ImpressionData
import app.network.ApiServiceBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Tells the feed backend which posts the user was shown.
 */
class ImpressionTracker {

    /**
     * Sends the impressions this device keeps (VideoFeed keeps each video watched) as the user's,
     * and forgets each one the backend has taken; one that fails is sent again at the next start.
     */
    fun addPostImpressions(context: Context, userId: String?) {
        val apiService = ApiServiceBuilder().build() ?: return
        // Each kept impression goes in its own request; only a success forgets it, so a failed one
        // stays for the next call.
        kept().values.forEach { impression ->
            val request = mapOf("post_id" to impression.postId, "source" to impression.source, "feed_name" to impression.feedName,
                "interests" to impression.interests, "language" to impression.languageString, "user_id" to userId,
                "start" to impression.adaptedStartVideoPos?.toString(), "end" to impression.adaptedEndVideoPos?.toString())
            // Null fields, such as a missing start or end position, are left out, so the body
            // holds only strings.
            apiService.addImpression(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), request.filterValues { it != null }.mapValues { it.value!! })
                .subscribeOn(Schedulers.io())
                .subscribe({ forget(impression.postId) }, { Log.e("ImpressionTracker", "post ${impression.postId}: ${it.message}") })
        }
    }

    /** Records that the user was shown the cricket post; a failure is only logged. */
    fun addCricketPostImpression(context: Context, postId: String) {
        val apiService = ApiServiceBuilder().build() ?: return
        // No user id is sent here, and nothing is kept for a retry.
        apiService.addImpression(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), mapOf("post_id" to postId, "source" to "cricket"))
            .subscribeOn(Schedulers.io())
            .subscribe({ Log.d("ImpressionTracker", "cricket post $postId: $it") },
                { Log.e("ImpressionTracker", "cricket post $postId: ${it.message}") })
    }

    companion object {
        private const val KEPT_KEY = "post_impressions"
        /**
         * All kept impressions are stored as one JSON map from post id to impression, in insertion
         * order.
         */
        private val type = object : TypeToken<LinkedHashMap<String, ImpressionData>>() {}.type

        /** Keeps the impression until it is sent; a later one of the same post replaces it. */
        @Synchronized
        fun keep(impression: ImpressionData) {
            val all = kept()
            // Without a post id, nothing is kept.
            all[impression.postId ?: return] = impression
            NewsPrefs.getInstance()!!.putString(KEPT_KEY, Gson().toJson(all))
        }

        /**
         * Runs on the io thread after a success. The lock keeps a keep() that happens in between
         * from being lost when the map is written back.
         */
        @Synchronized
        private fun forget(postId: String?) {
            val all = kept()
            all.remove(postId)
            NewsPrefs.getInstance()!!.putString(KEPT_KEY, Gson().toJson(all))
        }

        /**
         * Nothing stored, or an empty string, yields an empty map.
         */
        @Synchronized
        private fun kept(): LinkedHashMap<String, ImpressionData> =
            NewsPrefs.getInstance()?.getString(KEPT_KEY)?.ifEmpty { null }?.let { Gson().fromJson(it, type) } ?: LinkedHashMap()
    }
}
