package app.feed.core.repository

import android.util.Log
import app.ads.NewsPrefs
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Tells the backend what the user searched for; a failure is only logged.
 */
class UserActionLogger {
    /**
     * Fire and forget: the subscription is not kept, and the error consumer keeps RxJava from
     * passing failures to its global handler.
     */
    fun userActionSearch(query: String) {
        ApiServiceBuilder().build()!!.userActionSearch(NewsPrefs.instance!!.getString("JWT_TOKEN"), mapOf("query" to query))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Log.e("UserActionLogger", "userActionSearch: ${it.message}") })
    }
}
