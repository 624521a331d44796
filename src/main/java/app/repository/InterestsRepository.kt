/*
 * Fetches an interests list through the API client on an IO thread, hands it to a caller's
 * listener on the main thread, and caches the last successful response with its parameter. A
 * successful response passes through handleInterestResponse, which caches it before notifying; a
 * failure is only logged, and the listener is never called.
 */
package app.repository

import android.util.Log

import app.ads.NewsPrefs
import app.model.InterestResponseModel
import app.network.ApiServiceBuilder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class InterestsRepository {
    private var interestsResponse: InterestResponseModel? = null
    private var interestsRequestParam: String? = null
    private val spUtil = NewsPrefs.getInstance()

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let { Log.e(InterestsRepository::class.java.simpleName, "handleApiError: $it") }
    }

    private fun handleInterestResponse(interestsResponse: InterestResponseModel, listener: InterestResponseListener) {
        this.interestsResponse = interestsResponse
        listener.onSuccess(interestsResponse)
    }

    interface InterestResponseListener {
        fun onSuccess(response: InterestResponseModel)
    }

    // Serves the cached response once loaded, otherwise fetches it from the API.
    fun getInterests(requestParam: String?, interestResponseListener: InterestResponseListener) {
        // A call goes out when nothing is cached or the parameter changed, e.g. cached for "a" but
        // asked for "b"; two null parameters count as equal.
        if (interestsResponse == null || interestsRequestParam != requestParam) {
            ApiServiceBuilder().build()?.getInterests(spUtil!!.getString("JWT_TOKEN"), requestParam, "en")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response: InterestResponseModel? ->
                        response?.let {
                            // The parameter is recorded only after a non-null response, so a
                            // failed call keeps the earlier cache.
                            interestsRequestParam = requestParam
                            handleInterestResponse(it, interestResponseListener)
                        }
                    }, { e: Throwable? ->
                        e?.let {
                            handleApiError(it)
                        }
                    }
                )
        } else {
            // Answers straight from the cached response, which was loaded for the same
            // requestParam.
            interestResponseListener.onSuccess(interestsResponse!!)
        }
    }
}
