/*
 * Fetches the cricket points table and player ranking over the network with RxJava and passes each
 * result to a DataListener on the main thread. Each request builds a new API service, sends the
 * stored JWT token with a language list, and keeps its Single and last response in fields of this
 * singleton. The schedule method makes no request, and the stream error handlers do nothing.
 */
package app.repository

import android.annotation.SuppressLint
import app.ads.NewsPrefs
import app.model.ApiResponseData
import app.network.ApiServiceBuilder
import app.repository.ScorecardRepository.getLanguages
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object CricketRepository {

    /**
     * Hold the latest responses; they are written only in the success callbacks below.
     */
    private var playerResponse: ApiResponseData? = null
    private var pointsResponse: ApiResponseData? = null

    /**
     * Each fetch overwrites its Single here before subscribing, so only the latest request is
     * kept.
     */
    private var pointsTableObservable: Single<ApiResponseData>? = null
    private var playerRankingObservable: Single<ApiResponseData>? = null
    private var cricketScheduleObservable: Single<ApiResponseData>? = null

    @JvmStatic
    fun getCricketSchedule(cricketResponseListener: DataListener, matchType:String,count:Int) {
        // Intentionally empty: no schedule request is made.
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun getCricketPoints(cricketResponseListener: DataListener) {
        try {
            // If build() returns null, the safe calls skip the request and the listener is never
            // called.
            pointsTableObservable = ApiServiceBuilder().build()?.getPointsTable(
                NewsPrefs.getInstance()!!
                    .getString("JWT_TOKEN"), getLanguages(listOf("hi", "ta", "te", "bn"))
            )
            // The request runs on the IO scheduler and the listener is called on the Android main
            // thread.
            pointsTableObservable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { response: ApiResponseData? ->
                    pointsResponse = response
                    cricketResponseListener.onSuccess(
                        response!!
                    )
                }
            ) { t: Throwable? -> }
        } catch (e: Exception) {
            // Only exceptions thrown before subscribing land here, such as from the non-null
            // assertion on NewsPrefs.getInstance().
            e.printStackTrace()
        }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun getPlayerRanking(cricketResponseListener: DataListener) {
        try {
            playerRankingObservable =
                ApiServiceBuilder().build()?.getPlayerRanking(
                    NewsPrefs.getInstance()!!.getString(
                        "JWT_TOKEN"
                    ), getLanguages(listOf("hi"))
                )
            // Same flow as the points table, but with only the "hi" language list.
            playerRankingObservable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { response: ApiResponseData? ->
                    playerResponse = response
                    cricketResponseListener.onSuccess(
                        response!!
                    )
                }
            ) { t: Throwable? -> }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
