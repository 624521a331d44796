/*
 * Retrofit endpoint for the rss path; a null geo omits the query parameter.
 */
package app.ads

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface RssApi {
    @GET("rss")
    fun fetchRss(@Query("geo") geo: String?): Single<RssFeed>?
}
