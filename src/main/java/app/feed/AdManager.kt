package app.feed

import app.model.Interest
import app.model.Language

/**
 * The feed SDK's ad and personalisation switches.
 */
object AdManager {
    var adsEnabled = true

    /**
     * Sets the user's interests before the interests screen, as the cricket flavour does.
     */
    fun init(interests: ArrayList<Interest>) = saveInterests(interests)

    fun saveInterests(interests: ArrayList<Interest>) {
        AppConstants2.interests = interests
    }

    fun saveSelectedLanguages(languages: ArrayList<Language>) {
        AppConstants2.languages = languages
    }

    /**
     * The Authorization value of the onboarding calls: the user's token once there is one, else
     * the app's id.
     */
    fun getEnableSettingVersion(appId: String, authHeader: String): String =
        authHeader.ifEmpty { appId }
}
