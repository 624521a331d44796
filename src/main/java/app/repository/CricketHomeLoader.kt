package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.model.CricketHomeResponse
import app.network.ApiServiceBuilder
import o.a.y.a.a.b

class CricketHomeLoader {

    private var spUtil = NewsPrefs.instance

    fun getCricketHome(countryCode: String, after: String?, limit: Int, cricketHomeResponseListener: CricketHomeListener) {

        // An empty after cursor is sent as null, so "" and null both request the first page.
        val after =  if(after == "") null
            else after

        // Post source passed by a deep link that opened the cricket home page
        val src = if(NewsPrefs.intent != null && NewsPrefs.intent?.hasExtra("page") == true
            && NewsPrefs.intent?.getStringExtra("page") == "SDK://cricketHome"
            && NewsPrefs.intent?.hasExtra("post_source") == true) {
            NewsPrefs.intent?.getStringExtra("post_source")!!
        } else null
        // The countryCode argument is ignored. The region from AppConstants2 is used, and "in"
        // when that is null.
        val data = ApiServiceBuilder().build()?.getCricketHome(spUtil!!.getString("JWT_TOKEN"), countryCode = AppConstants2.region ?: "in",
            after = after, limit =  limit, src = src)
        // Only a non-null response reaches the listener; failures are logged and the listener is
        // never told.
        data?.e(o.a.y.h.a.a_4)
            ?.a(b.a())
            ?.b(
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
