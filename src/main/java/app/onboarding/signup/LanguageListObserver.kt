/*
 * Fills the language grid once the language list arrives. It hides the loading spinner, records
 * every language in the shared AppConstants.languageMap by lower-cased id, and builds the adapter
 * shown in a two-column grid. When the activity was opened with the alreadySelected extra, the
 * languages already stored in AppConstants2 are marked as selected before the adapter is built.
 */
package app.onboarding.signup

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.model.Language
import master.feed.news.video.ui.onboarding.LanguageActivity
import java.util.ArrayList
import java.util.Locale

class LanguageListObserver(
    private val activity: LanguageActivity
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val languages = value as List<Language>
        activity.progressBar?.visibility = View.GONE
        // The feed's language screen offers the same languages.
        languages.forEach { AppConstants.languageMap[it.id.lowercase(Locale.getDefault())] = it }

        if (activity.intent.hasExtra("alreadySelected")) {
            val languageList = ArrayList<Language>()

            val adManager = AppConstants2.adManager
            val selectedLanguages = AppConstants2.languages

            // Index by lower-cased id so the stored selection can be matched case-insensitively
            val languagesMap = languages.associateBy { it.id.lowercase(Locale.getDefault()) }

            // A stored language whose id matches none of those received is skipped; for example, a
            // stored "EN" marks the received "en".
            selectedLanguages.forEach { lang ->
                languagesMap[lang.id.lowercase(Locale.getDefault())]?.isSelected = true
            }

            activity.languageAdapter = LanguageAdapter(ArrayList(languagesMap.values))
        } else {
            activity.languageAdapter = LanguageAdapter(languages as ArrayList<Language>)
        }

        activity.languageList?.apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = activity.languageAdapter
        }
    }
}
