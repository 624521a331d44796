package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.ads.SocketManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.startCricketService
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps the user's choices that the backend acts on: the live-score notification (cricket) and the
 * coin watchlist (crypto).
 */
class CricketNotifier {

    /**
     * Saves the live-score notification choice; turning it off also takes the notification down
     * (turned on, it goes up with the next live score).
     */
    fun updateCricketNotification(enabled: Boolean) {
        // The service starts only when the notification is turned off, and before the backend
        // hears the choice, so the notification goes down without waiting on the call.
        if (!enabled) SocketManager.appContext?.startCricketService()
        ApiServiceBuilder().build()!!
            .updateCricketNotification(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), enabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Log.e(CricketNotifier::class.java.simpleName, "updateCricketNotification: ${it.message}") })
    }

    /** Gives the backend the user's push token, which the live-score pushes go to. */
    fun createOrUpdateUser(userId: String?, name: String?, email: String?, photo: String?) {
        // A null push token leaves push_token out of the body, as does any other null field.
        val user = mapOf("user_id" to userId, "name" to name, "email" to email, "photo" to photo, "push_token" to AppConstants2.pushToken)
        // Nulls are dropped so the map fits Map<String, String>. There is no observeOn, since both
        // outcomes only log.
        ApiServiceBuilder().build()!!
            .createOrUpdateCricketUser(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), user.filterValues { it != null }.mapValues { it.value!! })
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Log.e(CricketNotifier::class.java.simpleName, "createOrUpdateUser: ${it.message}") })
    }

    /** The watchlist as last kept: coin ids, comma-separated; "" when it is empty. */
    val watchlistString: String
        get() = NewsPrefs.getInstance()!!.getString(WATCHLIST_KEY) ?: ""

    /** Keeps AppConstants.cryptoWatchlist, sends it to the backend and tells the watchlist card on show. */
    fun updateCryptoWatchlist() {
        // Ids follow the map's key order; an empty map stores and sends an empty list.
        val ids = AppConstants.cryptoWatchlist.keys.joinToString(",")
        // Stored before the call, so watchlistString holds the change even if sending fails.
        NewsPrefs.getInstance()!!.putString(WATCHLIST_KEY, ids)
        CryptoApi().updateWatchlist(ids)
        // The card hears of the change at once, not after the backend answers.
        AppConstants.cryptoWatchListListener?.onCryptoWatchListUpdated(AppConstants.cryptoWatchlistItems)
    }

    companion object {
        private const val WATCHLIST_KEY = "crypto_watchlist"
    }
}
