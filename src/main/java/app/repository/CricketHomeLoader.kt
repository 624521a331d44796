/*
 * Requests the cricket home feed one page at a time and hands the response to a listener on the
 * Android main thread. The call reads the JWT_TOKEN and the launch intent from NewsPrefs. Errors
 * are only logged, so the listener hears about success alone.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.model.CricketHomeResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CricketHomeLoader {

    private var spUtil = NewsPrefs.instance

    fun getCricketHome(countryCode: String, after: String?, limit: Int, cricketHomeResponseListener: CricketHomeListener) {

        // An empty cursor is sent like a missing one: after = "" and after = null both become
        // null.
        val after =  if(after == "") null
            else after

        // Post source passed by a deep link that opened the cricket home page
        val src = if(NewsPrefs.launchIntent != null && NewsPrefs.launchIntent?.hasExtra("page") == true
            && NewsPrefs.launchIntent?.getStringExtra("page") == "SDK://cricketHome"
            && NewsPrefs.launchIntent?.hasExtra("post_source") == true) {
            // hasExtra has confirmed the key, but !! still throws if the extra holds no String
            // value.
            NewsPrefs.launchIntent?.getStringExtra("post_source")!!
        } else null
        // The country sent comes from AppConstants2.countryCode, or "in" when that is null.
        val data = ApiServiceBuilder().build()?.getCricketHome(spUtil!!.getString("JWT_TOKEN"), countryCode = AppConstants2.countryCode ?: "in",
            after = after, limit =  limit, src = src)
        data?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    response?.let {
                        cricketHomeResponseListener.onSuccess(it)
                    }
                },
                { error ->
                    error?.let { handleApiError(it) }
                }
            )
    }

    private fun handleApiError(throwable: Throwable) =
        throwable.message?.let { Log.e(CricketHomeLoader::class.java.simpleName, "handleApiError: $it") }


    interface CricketHomeListener { fun onSuccess(response: CricketHomeResponse) }
}
