/*
 * Sends a report about one post to the server and tells a listener whether it went through. The
 * token from preferences, the card id and a request holding the post id and report text go to the
 * report endpoint. Results come back on the main thread, and errors are logged before onFailure
 * fires.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.model.ReportPostRequest
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PostReportRepository {
    private var spUtil: NewsPrefs? = NewsPrefs.getInstance()
    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(CricketNotifier::class.java.simpleName, "handleApiError: $it")
        }
    }

    fun reportPost(
        cardId:String?,postId:String,report:String,reportPostResponseListener:ReportPostListener

    ) {
        val apiService = ApiServiceBuilder().build() ?: return
        // cardId must be non-null here, because a null value throws before any request is made.
        val call = apiService.reportPost(spUtil!!.getString("JWT_TOKEN"), cardId!!, ReportPostRequest(postId, report))


        call?.run {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                   if(it!=null){
                       reportPostResponseListener.onSuccess()
                   }
                }, {
                    if (it != null) {
                        handleApiError(it)
                        reportPostResponseListener.onFailure()
                    }
                })
        }
    }

    interface ReportPostListener {
        fun onSuccess()
        fun onFailure()
    }

}
