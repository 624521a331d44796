package app.repository

import android.util.Log
import app.feed.cards.FeedCard
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

/**
 * A page of podcast episodes; adPlacement[0] is the number of episodes between two ads.
 */
class PodcastResponse(
    var cards: ArrayList<FeedCard> = ArrayList(),
    var adPlacement: ArrayList<String> = ArrayList()
)

/**
 * Gets a page of podcasts with the address it was asked at and the time the request went out.
 */
interface PodcastResponseCallback {
    /**
     * url is the full address asked, page query included; paging is when the request went out, in
     * epoch milliseconds.
     */
    fun onSuccess(podcastResponse: PodcastResponse, url: String, paging: Long)
}

/**
 * Loads the podcast episodes of a category (an interest) or of a publisher, a page at a time. A
 * failed load is only logged.
 */
class PodcastRepository {

    /**
     * The token is the caller's; the other repositories read it from NewsPrefs themselves.
     */
    fun getPodcastCategory(interest: String, token: String?, page: Int, callback: PodcastResponseCallback) {
        val apiService = ApiServiceBuilder().build() ?: return
        load(apiService.getPodcastCategory(token, interest, page), callback)
    }

    fun getPodcastPublisher(publisherId: String, token: String?, page: Int, callback: PodcastResponseCallback) {
        val apiService = ApiServiceBuilder().build() ?: return
        load(apiService.getPodcastPublisher(token, publisherId, page), callback)
    }

    /**
     * Both podcast calls answer with Response, so an HTTP error arrives here as a success with no
     * body.
     */
    private fun load(call: Single<Response<PodcastResponse>>, callback: PodcastResponseCallback) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // A null body comes from an error status or an empty answer. Only its status code
                // is logged, and the callback is not called.
                if (body != null) {
                    callback.onSuccess(body, response.raw().request.url.toString(), response.raw().sentRequestAtMillis)
                } else {
                    Log.e(TAG, "podcasts: ${response.code()}")
                }
            }, { Log.e(TAG, "podcasts: ${it.message}") })
    }

    companion object {
        private const val TAG = "PodcastRepository"
    }
}
