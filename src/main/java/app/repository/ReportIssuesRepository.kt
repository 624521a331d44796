/*
 * Posts an issue report to the server with the stored JWT token and calls back only on success.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ReportIssuesRepository {
    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ReportIssuesRepository::class.java.simpleName, "handleApiError: $it")
        }
    }

    fun reportIssues(
        reportIssueModel: ReportIssueModel, listener: OperationCallback
    ) {
        val apiService = ApiServiceBuilder().build() ?: return
        val call = apiService.reportIssues(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), reportIssueModel)
        // Work runs on a background scheduler, results are delivered on the main thread
        call?.run {
            // A failure is only logged and the callback gets no failure signal; a null service
            // from the builder likewise ends the call without any callback.
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if (it != null) listener.onSuccess()
                },
                { if (it != null) handleApiError(it) })
        }
    }
}
