/*
 * Requests explore feed cards for a user, an interest and a country on the IO scheduler. It passes
 * the response body, the final request URL and the send time to an ExploreListener on the main
 * thread. Failures are logged under a tag taken from CricketNotifier's class name.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.feed.cards.FeedsResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

class ExploreManager {
    private var spUtil: NewsPrefs? = NewsPrefs.getInstance()
    private val TAG: String = CricketNotifier::class.java.simpleName

    interface ExploreListener {
        /**
         * rl receives the URL of the request that was sent, and startTime receives the send time
         * in milliseconds.
         */
        fun onSuccess(data: FeedsResponse, rl: String, startTime: Long);
    }

    private fun handleApiError(throwable: Throwable) {
        // Errors with a null message are not logged.
        throwable.message?.let { Log.e(TAG, "handleApiError: $it") }
    }

    fun explore(
        userId: String?,
        interestId: String?,
        country: String,
        another_interest: String,
        exploreResponseListener: ExploreListener
    ) {
        // An empty interest id is sent as no interest
        val interest = if(interestId.equals("")) null else interestId
        // If build() returns null, no request is sent and the listener is never called.
        val observable = ApiServiceBuilder().build()?.explore(spUtil!!.getString("JWT_TOKEN"),userId,interest,country,another_interest)
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { apiResponse: Response<FeedsResponse>? ->
                if(apiResponse!=null) {
                    val response = apiResponse.body()!!
                    // The URL and time come from the raw OkHttp response of this call.
                    exploreResponseListener.onSuccess(response, apiResponse.raw().request.url.toString(), apiResponse.raw().sentRequestAtMillis);
                }
            }
        ) { t: Throwable? ->
            t?.let {
                handleApiError(it)
            }
        }
    }
}
