/*
 * Sends a follow request for a publisher on behalf of a user, using the stored JWT token, on the
 * IO scheduler. The success result is ignored. Failures that have a message are logged under
 * CricketNotifier's class name.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.model.FollowPublisherRequest
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PublisherFollowManager {
    private var spUtil: NewsPrefs? = NewsPrefs.getInstance()
    private val TAG = CricketNotifier::class.java.simpleName

    private fun handleApiError(throwable: Throwable?) {
        throwable?.message?.let { Log.e(TAG, "handleApiError: $it") }
    }
    fun followPublisher(userId: String?, publisherId: String) {
        // The publisher id is wrapped in a request body. If build() returns null, nothing is sent
        // and nothing is logged.
        val observable = ApiServiceBuilder().build()?.followPublisher(spUtil!!.getString("JWT_TOKEN"), userId, FollowPublisherRequest(publisherId))
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { response -> },
                { t: Throwable? ->
                    t?.let {
                        handleApiError(it)
                    }
                }
        )
    }
}
