package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.feed.cards.FeedsResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the pages of the video, reels, category and hashtag feeds. A failed load is only logged.
 */
class VideoFeedLoader {
    private val spUtil = NewsPrefs.getInstance()

    /**
     * Gets a page with the address it was asked at and the time the request went out.
     */
    interface Callback {
        fun onSuccess(getFeedsResponse: FeedsResponse, url: String, timestamp: Long)
    }

    /**
     * Page page of the feed of type feedType in the comma-separated languages; category, when
     * given, keeps an interest's posts (a hashtag's on "explore_trends" feeds). continueFeed goes on
     * with the type's other posts once the category's run out; includeNeedToKnows puts the
     * need-to-know posts first.
     */
    fun getVideoFeeds(
        userId: String?,
        countryCode: String,
        feedType: String?,
        languages: String?,
        page: Int,
        category: String?,
        continueFeed: Boolean,
        includeNeedToKnows: Boolean,
        callback: Callback
    ) {
        // Without an API service no request is made and the callback is never called.
        val apiService = ApiServiceBuilder().build() ?: return
        // spUtil must not be null here, or the !! throws. The token is read again on every call.
        apiService.getVideoFeeds(
            spUtil!!.getString("JWT_TOKEN"), userId, countryCode, feedType, languages, page, category,
            continueFeed, includeNeedToKnows
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body != null) {
                    // The address and send time come from the request actually made, so the caller
                    // knows which request this page answered.
                    callback.onSuccess(body, response.raw().request.url.toString(), response.raw().sentRequestAtMillis)
                } else {
                    // A response with no body, such as a non-2xx one, only logs its status code.
                    // The callback is not called.
                    Log.e(TAG, "getVideoFeeds: ${response.code()}")
                }
            }, { Log.e(TAG, "getVideoFeeds: ${it.message}") })
    }

    companion object {
        private const val TAG = "VideoFeedLoader"
    }
}
