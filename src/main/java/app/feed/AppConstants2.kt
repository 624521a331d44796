package app.feed

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.NewsPrefs
import app.device.info.DeviceInfoConfig
import app.device.info.DeviceInfoProvider
import app.ads.SocketManager
import app.model.AdsModel
import app.model.Interest
import app.model.Language
import app.model.UserProfileRequest
import app.network.ApiServiceBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import master.feed.news.video.BuildConfig
import master.feed.news.video.MyApplication
import master.feed.news.video.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The feed SDK: start registers the user with the backend and keeps its id and token; the
 * companion holds the SDK's state for the screens.
 */
class AppConstants2 {

    /**
     * Registers the user (again, under the id it was given before), then tells the listeners.
     */
    fun start(context: Context, lifecycle: Lifecycle, versionCode: String, versionName: String, userProfile: UserProfileRequest) {
        // NewsPrefs.instance must already exist, or the !! throws. The prefs get the application
        // context, so they keep no activity alive.
        val prefs = NewsPrefs.instance!!
        prefs.init(context.applicationContext)
        // The application context, for the same reason: a stored activity would be held after it
        // closes.
        appContext = context.applicationContext
        userName = userProfile.firstName
        userEmail = userProfile.email
        // This only starts the request. languageMap fills in later on the main thread, possibly
        // after start has returned.
        loadLanguages(context)
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // The live-score socket is opened here, before registration has finished.
        startCricket(context)
        // An empty stored id counts as none and is sent as null. Otherwise the user registers
        // again under the id saved by an earlier start.
        userProfile.userId = prefs.getString(USER_ID_KEY)?.ifEmpty { null }
        // build() must not return null, or the !! throws. Results come back on the main thread, so
        // prefs, listeners and the toast-safe code below run there.
        ApiServiceBuilder().build()!!.registerUser(userProfile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Saved before the push token is asked for, so a later start reuses this id even
                // if the token step fails.
                prefs.putString(USER_ID_KEY, it.user_id)
                prefs.putString("JWT_TOKEN", it.token)
                userId = it.user_id
                // Both AppConstants2.appKey and the onboarding calls' Authorization value read
                // this token.
                AppConstants.authHeader = it.token
                requestPushToken()
            }, {
                Log.e("FeedSdk", "start $versionName ($versionCode) failed: ${it.message}")
                // A failed registration still ends the start and the listeners still hear onInit.
                // userId and authHeader are left as they were.
                onPushTokenReady()
            })
        // The feed's remote settings (podcasts, For You, the socket's series, the native ad interval)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Values up to 12 hours (43,200 s) old are taken from the cache. fetch only downloads
        // them; what happens next is up to RemoteConfigFetchListener.
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(12)).addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, prefs, this))
        // Device info: the phone's model, kept in the SDK's preferences
        DeviceInfoProvider(context.applicationContext, DeviceInfoConfig()).apply {
            appVersion = versionName
            appPackage = context.packageName
            // The device info is gathered on its own thread, off the main thread. Each start call
            // starts a new thread.
            Thread(DeviceInfoTask(NoOpHolder.INSTANCE)).start()
        }
    }

    /**
     * Asks Firebase for the device's push token; PushTokenCallback finishes the start with or
     * without one.
     */
    private fun requestPushToken() {
        val callback = PushTokenCallback(this)
        // Both the Firebase path and the catch reach the same PushTokenCallback, so the start is
        // finished either way.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenListener(callback))
        } catch (e: IllegalStateException) {
            // No Firebase app is set up in this build (it has no google-services configuration).
            FailureCallbackAdapter(callback).onFailure(e)
        }
    }

    /** The start's last step, once the push token is had or known to be missing: the SDK is ready. */
    fun onPushTokenReady() {
        // Set before the listeners run, so a listener that checks userInitialized already sees
        // true.
        userInitialized = true
        // The loop works on a copy, so a listener that adds or removes listeners in onInit does
        // not cause a ConcurrentModificationException. A second start calls every listener again.
        listeners.toList().forEach { listener -> listener.onInit() }
    }

    /** The languages the feed's language screen offers: those the onboarding offers. */
    private fun loadLanguages(context: Context) {
        (context.applicationContext as MyApplication).applicationComponent.getOnboardingRepository().getLanguages("in")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ list -> list.forEach { AppConstants.languageMap[it.id.lowercase(Locale.getDefault())] = it } },
                { Log.e("FeedSdk", "languages: ${it.message}") })
    }

    /** Hears whether the push token could be had. */
    interface ResultCallback {
        fun onSuccess(token: String)
        fun onFailure()
    }

    interface InitListener {
        fun onInit()
    }

    companion object {
        /**
         * The preferences key of the saved user id. Changing it loses ids saved under the old key.
         */
        private const val USER_ID_KEY = "USER_ID"

        var userId: String? = null
        var apiKey: String? = null
        /**
         * onPushTokenReady sets this, after registration has either succeeded or failed.
         */
        var userInitialized = false

        /** The device's push token; "" until Firebase gives one. */
        var pushToken = ""

        /** The SDK's preferences. */
        val prefs: NewsPrefs? get() = NewsPrefs.getInstance()

        /** The app's context, kept at the start. */
        var appContext: Context? = null

        /** The user's name, email and photo, as the app started the SDK with them. */
        var userName: String? = null
        var userEmail: String? = null
        var userPhoto: String? = null

        /**
         * The user's interests and languages, as last chosen.
         */
        var interests = ArrayList<Interest>()
        var languages = ArrayList<Language>()

        /**
         * Listeners are held strongly, so one registered by an activity keeps that activity alive
         * until it is removed.
         */
        val listeners = ArrayList<InitListener>()
        val adManager = AdManager

        // Feed cards
        /** The app's name as shown to users, set when the SDK starts. */
        var appName: String? = null

        /** The width of a live-match card in dp, or "match_parent"; none keeps the layout's. */
        var layoutWidth: String? = null

        /** The font the user picked in the drawer for the feed; none keeps each view's own. */
        var customTypeface: Typeface? = null

        /** Ads show unless the SDK turns them off. */
        val showAds get() = AdManager.adsEnabled

        /** The ad network's name and the ad units of each placement, when the app has them. */
        var adPlatform: String? = null
        var adsModel: AdsModel? = null

        // Post page
        /** The screens that must reload when shown again (a post liked or commented there). */
        val refreshFlags = HashMap<String, Boolean>()

        /** The app's id, as the backend knows it. */
        val appId: String get() = AppConstants.startAppId

        /** Where the app's short links live: the backend's address on this machine. */
        val dynamicLinkPrefix: String get() = BuildConfig.BASE_URL + "link"

        // News feed
        /** The user's country code, when known; the feed asks for India's otherwise. */
        var country: String? = null

        /** How many feed cards come between two native ad cards. */
        var feedNativeAdInterval: Long = 5

        /** Whether the news feed's own drawer stays shut; the host app may lock it. */
        var isDrawerLocked = false

        // Cricket
        /** Shared links are titled with the app's name. */
        val shareTitle: String? get() = appName

        /** The name a shared link's text tells to read more news on: the app's. */
        val CAMPAIGN_TAG: String? get() = appName

        /** The app's first screen, which a match screen opened on its own goes back to. */
        var mainActivityClassName: String? = null

        /** The banner ad unit of the match screens. */
        var bannerAdId: String? = null

        /** The user's country, for the cricket home; none asks for "in". */
        var countryCode: String? = null

        // Videos, explore, search and podcasts
        /** The signed-in user's token, as the feed screens hand it to the backend. */
        val appKey: String get() = AppConstants.authHeader

        /** The user's languages as the feeds ask for them: ids, comma-separated; none when unset. */
        val language: String? get() = languages.joinToString(",") { it.id.lowercase() }.ifEmpty { null }

        /** The name a shared episode's text tells to read more news on: the app's. */
        val shareUrl: String? get() = appName

        /** The app's flavour; "CricHouse" explores cricket only. */
        var appFlavor: String? = null

        /** Whether the live-score channel has been opened. */
        var socketStarted = false
    }

    // Cricket
    /** Keeps what the match screens need from the app and opens the live-score channel. */
    private fun startCricket(context: Context) {
        // This is null when the package has no launch intent.
        mainActivityClassName = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
        bannerAdId = context.getString(R.string.cricket_banner_ad_unit)
        // The arguments are positional: their order must match AdsModel's constructor, or each
        // placement gets another placement's unit.
        adsModel = AdsModel(
            context.getString(R.string.feed_native_ad_unit), context.getString(R.string.video_native_ad_unit),
            context.getString(R.string.team_ranking_ad_unit), context.getString(R.string.player_ranking_ad_unit),
            context.getString(R.string.live_score_ad_unit), context.getString(R.string.scorecard_ad_unit),
            context.getString(R.string.commentary_ad_unit), context.getString(R.string.finished_match_ad_unit),
            context.getString(R.string.between_article_ad_unit), context.getString(R.string.article_end_ad_unit),
            context.getString(R.string.post_interstitial_ad_unit), context.getString(R.string.search_footer_banner_ad_unit)
        )
        // The application context, so the socket keeps no activity alive.
        SocketManager.appContext = context.applicationContext
        startSocket()
    }

    fun startSocket() {
        SocketManager.connect()
        // This only records that connect was called. It does not record that the channel is open.
        socketStarted = true
    }

    fun stopSocket() {
        SocketManager.disconnect()
        // Cleared even if disconnect has not finished, so a later startSocket connects again.
        socketStarted = false
    }
}
