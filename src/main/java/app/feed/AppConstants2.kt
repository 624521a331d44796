package app.feed

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.NewsPrefs
import app.model.AdsModel
import app.model.Interest
import app.model.Language
import app.model.UserProfileRequest
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The feed SDK: start registers the user with the backend and keeps its id and token; the
 * companion holds the SDK's state for the screens.
 */
class AppConstants2 {

    /**
     * Registers the user (again, under the id it was given before), then tells the listeners.
     */
    fun start(context: Context, lifecycle: Lifecycle, versionCode: String, versionName: String, userProfile: UserProfileRequest) {
        val prefs = NewsPrefs.instance!!
        prefs.init(context.applicationContext)
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        userProfile.userId = prefs.getString(USER_ID_KEY)?.ifEmpty { null }
        ApiServiceBuilder().build()!!.registerUser(userProfile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                prefs.putString(USER_ID_KEY, it.user_id)
                prefs.putString("JWT_TOKEN", it.token)
                userId = it.user_id
                AppConstants.authHeader = it.token
                userInitialized = true
                listeners.toList().forEach { listener -> listener.onInit() }
            }, {
                Log.e("FeedSdk", "start $versionName ($versionCode) failed: ${it.message}")
            })
    }

    interface InitListener {
        fun onInit()
    }

    companion object {
        private const val USER_ID_KEY = "USER_ID"

        var userId: String? = null
        var apiKey: String? = null
        var userInitialized = false

        /**
         * The user's interests and languages, as last chosen.
         */
        var interests = ArrayList<Interest>()
        var languages = ArrayList<Language>()

        val listeners = ArrayList<InitListener>()
        val adManager = AdManager

        // Feed cards (issue 5)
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

        // Videos, explore, search and podcasts (area 8)
        /** The signed-in user's token, as the feed screens hand it to the backend. */
        val appKey: String get() = AppConstants.authHeader

        /** The user's country, when known; the feeds assume "in" without it. */
        var countryCode: String? = null

        /** The user's languages as the feeds ask for them: ids, comma-separated; none when unset. */
        val language: String? get() = languages.joinToString(",") { it.id.lowercase() }.ifEmpty { null }

        /** The app's flavour; "CricHouse" explores cricket only. */
        var appFlavor: String? = null

        /** Feed screens to reload when they next come into view, by key. */
        val refreshFlags = HashMap<String, Boolean>()
    }
}
