package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.ads.SocketManager
import app.feed.startCricketService
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps the user's notification settings at the backend.
 */
class CricketNotifier {

    /**
     * Saves the live-score notification choice; turning it off also takes the notification down
     * (turned on, it goes up with the next live score).
     */
    fun updateCricketNotification(enabled: Boolean) {
        if (!enabled) SocketManager.appContext?.startCricketService()
        ApiServiceBuilder().build()!!
            .updateCricketNotification(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), enabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Log.e(CricketNotifier::class.java.simpleName, "updateCricketNotification: ${it.message}") })
    }
}
