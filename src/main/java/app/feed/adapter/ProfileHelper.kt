package app.feed.adapter

import android.content.Context
import app.feed.AppConstants

/**
 * The user's feed languages as the language lists mark them.
 */
object ProfileHelper {

    /** Picks the named language alone: it is marked in the offered languages, the others not. */
    fun addLanguage(context: Context, language: String) {
        // Every entry is set, not only the match, so the old pick is cleared; a language no entry
        // has leaves none marked.
        AppConstants.languageMap.values.forEach { it.isSelected = it.language == language }
    }

    /** Marks the named language when it was not, and unmarks it when it was. */
    fun addDeleteLanguage(context: Context, language: String) {
        // Every entry with that language flips.
        AppConstants.languageMap.values.filter { it.language == language }.forEach { it.isSelected = !it.isSelected }
    }
}
