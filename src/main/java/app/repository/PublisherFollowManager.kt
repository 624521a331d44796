package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.model.FollowPublisherRequest
import app.network.ApiServiceBuilder
import o.a.y.a.a.b

class PublisherFollowManager {
    private var spUtil: NewsPrefs? = NewsPrefs.getInstance()
    private val TAG = CricketNotifier::class.java.simpleName

    /**
     * Errors without a message produce no log line.
     */
    private fun handleApiError(throwable: Throwable?) {
        throwable?.message?.let { Log.e(TAG, "handleApiError: $it") }
    }
    fun followPublisher(userId: String?, publisherId: String) {
        // The response is ignored; only failures are observed, and they are only logged.
        val observable = ApiServiceBuilder().create()?.followPublisher(spUtil!!.getString("JWT_TOKEN"), userId, FollowPublisherRequest(publisherId))
        observable?.e(o.a.y.h.a.a_4)?.a(b.a())?.b(
                { response -> },
                { t: Throwable? ->
                    t?.let {
                        handleApiError(it)
                    }
                }
        )
    }
}
