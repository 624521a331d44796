package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.common.util.AppHelpers
import app.model.explore.ExploreResponse
import o.a.y.a.a.b
import retrofit2.Response

class ExploreManager {
    private var spUtil: NewsPrefs? = NewsPrefs.getInstance()
    private val TAG: String = CricketNotifier::class.java.simpleName

    interface ExploreListener {
        fun onSuccess(data: ExploreResponse?, rl: String, startTime: Long);
    }

    private fun handleApiError(throwable: Throwable) {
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
        // The JWT token is read from NewsPrefs on every call; a missing NewsPrefs instance throws
        // before any request is built.
        val observable = AppHelpers.createDefaultConfig()?.explore(spUtil!!.getString("JWT_TOKEN"),userId,interest,country,another_interest)
        observable?.e(o.a.y.h.a.a_4)?.a(b.a())?.b(
            { apiResponse: Response<ExploreResponse>? ->
                if(apiResponse!=null) {
                    // A response whose body is null throws here, inside the success callback,
                    // instead of reaching the listener.
                    val response = apiResponse.body()!!
                    // The listener also receives two values read from the raw HTTP response,
                    // passed through unchanged.
                    exploreResponseListener.onSuccess(response, apiResponse.raw().b.b.j, apiResponse.raw().y);
                }
            }
        ) { t: Throwable? ->
            t?.let {
                handleApiError(it)
            }
        }
    }
}
