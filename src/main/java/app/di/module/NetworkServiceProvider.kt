/*
 * Assembles the Retrofit implementation of NetworkService. It uses an OkHttp client with a disk
 * cache in the app cache directory, a logging interceptor and 60-second timeouts, plus Gson
 * conversion and RxJava2 call adapting so that endpoints return Single. Every get call builds a
 * new client and a new service.
 */
package app.di.module

import javax.inject.Provider
import app.network.api.NetworkService
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import master.feed.news.video.BuildConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkServiceProvider constructor(private val applicationModule: ApplicationModule) :
    Provider<NetworkService> {


    override fun get(): NetworkService {
        val cacheDir = applicationModule.application.cacheDir
        // Relative endpoint paths in NetworkService, such as send-otp, resolve against the
        // build-configured base URL plus api/v2/. The trailing slash matters, because Retrofit
        // rejects a base URL without one.
        val builder = Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL + "api/v2/")
        val clientBuilder = OkHttpClient.Builder()

        // 10 * 1024 * 1024 = 10,485,760 bytes, which gives a 10 MiB response cache.
        clientBuilder.cache(Cache(cacheDir, (10 * 1024 * 1024).toLong()))

        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, so the interceptor is present but silent.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        clientBuilder.addInterceptor(loggingInterceptor)

        // Only the connect and write timeouts are set; the read timeout keeps the OkHttp default.
        var timeout = 60L
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)
        // The Gson converter serializes the request and response data classes. The RxJava2 adapter
        // lets interface methods return Single.
        builder.client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        val retrofit = builder.build()
        return retrofit.create(NetworkService::class.java)
    }

}
