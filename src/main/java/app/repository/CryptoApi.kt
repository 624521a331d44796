package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.feed.CurrencyUtils
import app.feed.cards.FeedCard
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The crypto screens' backend calls. They run one after another on one thread, so a list asked
 * for after a change sees it. A failed call is logged and its callback is not called.
 */
class CryptoApi {

    /** The cards of an answer, the address it names and the time of its last price. */
    class CryptoResponse(var cards: List<FeedCard> = ArrayList(), var url: String? = null, var lastTimeStamp: Long = 0)

    interface CryptoDetailsCallback {
        fun onSuccess(cryptoResponse: CryptoResponse, url: String, newLastTimeStamp: Long)
    }

    interface ReportApiCallback {
        fun onSuccess()
    }

    /**
     * Read anew for every call, so the token current at that moment is sent.
     */
    private val token get() = NewsPrefs.getInstance()!!.getString("JWT_TOKEN")

    private fun <T : Any> Single<T>.deliver(what: String, onSuccess: (T) -> Unit) {
        // Schedulers.single() queues every crypto call on one thread, so a slow call holds back
        // all later ones. A failure only logs.
        subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess) { Log.e(TAG, "$what failed: ${it.message}") }
    }

    /**
     * A null url reaches the callback as an empty string, so the callback never sees null there.
     */
    private fun Single<CryptoResponse>.deliver(what: String, callback: CryptoDetailsCallback) =
        deliver(what) { callback.onSuccess(it, it.url ?: "", it.lastTimeStamp) }

    /** A page of coins; interest "crypto_watchlist" asks for the user's watchlist alone. */
    fun getCryptoDetails(page: Int, interest: String?, currency: String?, callback: CryptoDetailsCallback, order: String? = null) {
        // A null currency falls back to CurrencyUtils.currency; a null order or interest is left
        // out of the query.
        ApiServiceBuilder().build()!!.getCryptoCoins(token, page, interest, currency ?: CurrencyUtils.currency, order)
            .deliver("coins page $page", callback)
    }

    /** A coin's overview, its prices over the interval (from and to in milliseconds) and its links. */
    fun getCryptoCoinDetails(coinId: String, currency: String?, interval: String?, from: Long?, to: Long?, callback: CryptoDetailsCallback) {
        ApiServiceBuilder().build()!!.getCryptoCoinDetails(token, coinId, currency ?: CurrencyUtils.currency, interval, from, to)
            .deliver("coin $coinId", callback)
    }

    fun searchCryptoCoins(query: String, callback: CryptoDetailsCallback) {
        ApiServiceBuilder().build()!!.searchCryptoCoins(token, query, CurrencyUtils.currency).deliver("search $query", callback)
    }

    /** The user's price alerts, one card for each coin. */
    fun getPriceAlerts(callback: CryptoDetailsCallback) {
        ApiServiceBuilder().build()!!.getCryptoAlerts(token, CurrencyUtils.currency).deliver("alerts", callback)
    }

    fun setPriceAlert(coinId: String, targetPrice: String) {
        // Sent in the current currency; nothing is called back, success or failure.
        ApiServiceBuilder().build()!!.addCryptoAlert(token, CurrencyUtils.currency, mapOf("coinId" to coinId, "targetPrice" to targetPrice))
            .deliver("alert on $coinId") { }
    }

    /** Sends the watchlist (comma-separated coin ids). */
    fun updateWatchlist(coinIds: String) {
        // A failure is only logged; the watchlist kept on the device stays as changed.
        ApiServiceBuilder().build()!!.updateCryptoWatchlist(token, mapOf("coinIds" to coinIds)).deliver("watchlist") { }
    }

    companion object {
        private const val TAG = "CryptoApi"
    }
}
