package app.feed

import android.content.Intent
import app.model.Interest
import app.model.Language
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The feed SDK's ad and personalisation switches.
 */
object AdManager {
    /**
     * AppConstants2.showAds reads this switch, so turning it off hides the ads of every screen
     * that checks showAds.
     */
    var adsEnabled = true

    /**
     * Sets the user's interests before the interests screen, as the cricket flavour does.
     */
    fun init(interests: ArrayList<Interest>) = saveInterests(interests)

    fun saveInterests(interests: ArrayList<Interest>) {
        // The caller's list object itself is kept, not a copy, so later changes the caller makes
        // to it show in the SDK.
        AppConstants2.interests = interests
    }

    fun saveSelectedLanguages(languages: ArrayList<Language>) {
        // As with interests, the list is kept as given. AppConstants2.language builds the feeds'
        // language ids from it.
        AppConstants2.languages = languages
    }

    /**
     * The Authorization value of the onboarding calls: the user's token once there is one, else
     * the app's id.
     */
    fun getEnableSettingVersion(appId: String, authHeader: String): String =
        authHeader.ifEmpty { appId }

    /**
     * The feed's native ad units and the ads loaded for them; logging out drops both.
     */
    var mNativeIds = ArrayList<String>()
    var mNativeAds = ArrayList<NativeAd>()

    /**
     * Whether the intent was opened from a notification for the given feed page (its "page"
     * extra is "SDK://" and the page's key).
     */
    fun isNotification(page: String, intent: Intent): Boolean = intent.getStringExtra("page") == "SDK://$page"

    // Personalisation
    /** Set when the add-interests screen saved a new choice; the news feed reloads once it sees it. */
    var personalizationUpdated = false
}
