package app.di.module

import app.network.api.NetworkService
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkServiceProvider constructor(private val applicationModule: ApplicationModule) :
    q.a.a<NetworkService> {


    /**
     * Each call builds a new client, cache and Retrofit instance, so callers should keep one.
     */
    override fun get(): NetworkService {
        val cacheDir = applicationModule.application.cacheDir
        // The base URL ends in "/", which is needed for the relative paths in NetworkService to
        // resolve under it.
        val builder = Retrofit.Builder()
            .baseUrl("https://api.example/api/v2/")
        val clientBuilder = OkHttpClient.Builder()

        // Response cache capped at 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app cache
        // directory.
        clientBuilder.cache(Cache(cacheDir, (10 * 1024 * 1024).toLong()))

        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, even though the interceptor is installed.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        clientBuilder.a(loggingInterceptor)

        // The same 60-second value is used for both timeout settings below.
        var timeout = 60L
        clientBuilder.c(timeout, TimeUnit.SECONDS)
        clientBuilder.A = t.q0.c.b("timeout", timeout, TimeUnit.SECONDS)
        builder.client(OkHttpClient(clientBuilder))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(f.k.a.a.a.g(null))
        val retrofit = builder.build()
        return retrofit.create(NetworkService::class.java)
    }

}
