/*
 * Every new ApiServiceBuilder returns the same lazily built service, so callers can make a fresh
 * builder for each request.
 */
package app.network

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import master.feed.news.video.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the feed SDK's ApiService over the app's backend. The service is built once and shared.
 */
class ApiServiceBuilder {

    /**
     * Never yields null despite the nullable type: the lazy value either builds or throws.
     */
    fun build(): ApiService? = service

    companion object {
        /**
         * Kotlin's default lazy builds this once under a lock. If building throws, the next access
         * tries again.
         */
        private val service: ApiService by lazy {
            // ApiService paths are relative, so the base must end with "/", which "sdk/v1/"
            // provides.
            Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL + "sdk/v1/")
                .client(OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }
}
