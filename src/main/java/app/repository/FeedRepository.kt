package app.repository

import app.ads.NewsPrefs
import app.feed.cards.FeedsResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the feed's pages.
 */
class FeedRepository {

    /**
     * Asks for page [page] of the feed of [interest] in [language] (comma-separated ids; the
     * user's when null); the listener hears the page or the failure on the main thread.
     */
    fun getFeeds(
        appId: String?,
        country: String,
        page: Int,
        interest: String?,
        language: String?,
        source: String?,
        videos: Boolean,
        listener: LoaderListener
    ) {
        val apiService = ApiServiceBuilder().build() ?: return
        // The page is handed back with the answer so the listener can place pages that arrive out
        // of order. Null query values are left out.
        apiService.getFeeds(NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), appId, country, page, interest, language, source, videos)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onSuccess(it, page) }, { listener.onFailure(it) })
    }

    /**
     * Both methods run on the main thread.
     */
    interface LoaderListener {
        fun onSuccess(response: FeedsResponse, page: Int)
        fun onFailure(error: Throwable)
    }
}
