/*
 * Wraps one SharedPreferences file named NEWSSDK behind a lazily created process-wide instance,
 * and keeps static slots for listeners and caches shared across the app. init must run first.
 * Until it does, prefs is null, every getter returns its default and every put is dropped, because
 * prefs!! throws inside each try block. The companion also makes the geolocation calls:
 * fetchGeoPoints queries the geo service while a stored flag is unset, and updateLocation posts
 * coordinates to the app's API with the stored token.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.network.ApiServiceBuilder
import master.feed.news.video.BuildConfig
import app.feed.AppConstants2
import app.feed.adapter.FeedAdapter
import app.feed.listeners2.Dismissable
import app.feed.listeners2.Execute
import app.feed.listeners2.OnCancelListener
import app.feed.listeners2.OnCloseListener
import app.feed.listeners2.OnFeedEventListener
import app.feed.listeners2.OnStartListener
import app.feed.listeners2.OnToggleListener
import app.feed.listeners2.RefreshListener
import app.model.IpDetailsModel
import app.model.UpdateGeoPointsRequest
import app.repository.FeedRepository
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.Schedulers.io
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class NewsPrefs {

    private var prefs: SharedPreferences? = null
    private var appContext: Context? = null

    /**
     * Returns false both when the key is absent and before init.
     */
    fun hasKey(key: String): Boolean {
        return try {
            prefs!!.contains(key)
        } catch (e: Exception) {
            false
        }
    }

    fun getBoolean(key: String): Boolean {
        return try {
            prefs!!.getBoolean(key, false)
        } catch (e: Exception) {
            false
        }
    }

    fun getBooleanOrDefault(key: String, default: Boolean): Boolean {
        return try {
            prefs!!.getBoolean(key, default)
        } catch (e: Exception) {
            e.printStackTrace()
            default
        }
    }

    /**
     * The default arrives as an Int and is widened, so getLong("k", 5) returns 5L when the key is
     * missing.
     */
    fun getLong(key: String, default: Int): Long {
        return try {
            prefs!!.getLong(key, default.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            default.toLong()
        }
    }

    /**
     * Returns an empty string both for a missing key and before init, even though the declared
     * type is nullable.
     */
    fun getString(key: String): String? {
        return try {
            prefs!!.getString(key, "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getStringOrDefault(key: String, def: String): String? {
        return try {
            prefs!!.getString(key, def)
        } catch (e: Exception) {
            e.printStackTrace()
            def
        }
    }

    /**
     * Keeps only the first context it receives and opens the private NEWSSDK file once; after
     * prefs is set, repeated calls change nothing.
     */
    fun init(context: Context) {
        try {
            if (this@NewsPrefs.appContext == null)
                this@NewsPrefs.appContext = context
            if (prefs == null)
                prefs = this@NewsPrefs.appContext!!.getSharedPreferences("NEWSSDK", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each put writes with commit(), which blocks until the value is stored; its success result is
     * ignored.
     */
    fun putBoolean(key: String, value: Boolean) {
        try {
            val editor = prefs!!.edit()
            editor.putBoolean(key, value)
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun putLong(key: String, value: Long) {
        try {
            val editor = prefs!!.edit()
            editor.putLong(key, value)
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun putString(key: String, value: String) {
        try {
            val editor = prefs!!.edit()
            editor.putString(key, value)
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    interface GeoApi {
        @GET("json/")
        fun fetchGeoLocation(): Single<IpDetailsModel>
    }

    companion object {
        var adLoader: FeedAdapter? = null
        var cachedArticles: OnCloseListener? = null
        /**
         * The instance holds a Context in a static field, which is why the lint warning is
         * suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        @get:JvmName("instance")
        var instance: NewsPrefs? = null
            get() {
                // Double-checked locking on the class object: the volatile field lets the
                // unsynchronised first check see a finished instance, and the lock lets only one
                // NewsPrefs be created. The getter therefore never returns null despite the
                // nullable type.
                if (field == null) {
                    synchronized(NewsPrefs::class.java) {
                        if (field == null) {
                            field = NewsPrefs()
                        }
                    }
                }
                return field
            }
        /**
         * Java callers can use getInstance() or the instance() getter; both return the same
         * object.
         */
        @JvmStatic
        fun getInstance(): NewsPrefs? = instance

        var initialized = false
        var launchIntent: Intent? = null
        var userProfile: OnStartListener? = null
        var cachedFeed: OnCloseListener? = null
        var cachedConfig: OnFeedEventListener? = null
        var cachedSettings: RefreshListener? = null
        /**
         * Run by NativeAdListener after an ad is placed on the liveMatches screen.
         */
        var liveMatchesAd: Execute? = null
        var feedAd: Dismissable? = null
        var loaderListener: FeedRepository.LoaderListener? = null
        /**
         * Keyed listener maps that start empty and are shared by the whole process.
         */
        var feedCache: HashMap<String, OnCloseListener> = HashMap()
        var adCacheMap: HashMap<String, OnCancelListener> = HashMap()
        var pageCache: HashMap<String, OnToggleListener> = HashMap()


        fun fetchGeoPoints(activity: Activity) {
            val baseUrl = BuildConfig.GEO_URL
            // Skips the network call once IS_GEO_POINTS_UPDATED is true; the flag defaults to
            // false, so with nothing stored the fetch runs.
            if (!instance!!.getBooleanOrDefault("IS_GEO_POINTS_UPDATED", false)) {
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClient())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                // The request runs on the IO scheduler, and the IpDetailsModel reaches
                // LocationConsumer on the main thread; failures are only printed.
                retrofit.create(NewsPrefs.GeoApi::class.java)
                    .fetchGeoLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LocationConsumer.INSTANCE, Throwable::printStackTrace)
            }
        }

        fun updateLocation(latitude: Double, longitude: Double) {
            val request = UpdateGeoPointsRequest(latitude, longitude)
            val apiService = ApiServiceBuilder().build()
            // Sends nothing without an API key. The JWT comes from prefs and is an empty string if
            // never stored; a null apiService ends the safe-call chain without a request.
            if (!AppConstants2.apiKey.isNullOrEmpty()) {

                apiService?.updateGeoPoints(instance!!.getString("JWT_TOKEN"), AppConstants2.apiKey!!, request)?.
                        subscribeOn(io())
                ?.observeOn(mainThread())?.subscribe(GeoSuccessLogger, GeoUpdateErrorConsumer)
            }
        }
    }


}
