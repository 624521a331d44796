/*
 * Wraps the schedule call in a callback. The request runs on the IO scheduler, and the page or the
 * error reaches the callback on the main thread.
 */
package app.repository

import app.ads.NewsPrefs
import app.model.CricketScheduleResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Fetches the match lists: live, upcoming and past matches, a page at a time.
 */
class CricketApi {

    interface CricketScheduleCallback {
        fun onSuccess(cricketScheduleResponse: CricketScheduleResponse)
        fun onFailure(error: Throwable)
    }

    fun getCricketSchedule(matchType: String, callback: CricketScheduleCallback, page: Int) {
        // The JWT is read from NewsPrefs on every call, so the most recently stored token is sent.
        ApiServiceBuilder().build()!!
            .getCricketSchedule(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), matchType, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { callback.onFailure(it) })
    }
}
