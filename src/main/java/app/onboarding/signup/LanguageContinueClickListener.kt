/*
 * Handles the continue tap on the language screen. It copies the languages the adapter marks as
 * selected and rejects an empty choice with a short toast. Otherwise it swaps the button for a
 * spinner, saves the choice through the shared ad manager and, when a user id exists, sends a
 * personalization update whose result goes to LanguageSuccessCallback.
 */
package app.onboarding.signup

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.feed.AppConstants2
import app.model.Language
import app.repository.PersonalizationRepository
import master.feed.news.video.R
import master.feed.news.video.ui.onboarding.LanguageActivity

class LanguageContinueClickListener(
    private val activity: LanguageActivity,
    private val button: AppCompatButton,
    private val progressBar: ProgressBar
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null when the adapter or its list is not set yet, which leaves languageList empty below
        // and leads to the toast.
        var selectedLanguages = activity.languageAdapter?.languageList?.filter {
            it.isSelected
        }?.let {
            ArrayList(it)
        }

        val languageList = ArrayList<Language>()
        selectedLanguages?.forEach {
            // Each selected entry becomes a new Language, so the saved list holds different
            // objects from the ones the adapter shows.
            val language = Language(it.id, it.language, it.sampleText, it.isSelected, it.nativeName)
            languageList.add(language)
        }

        if (languageList.isEmpty()) {
            var toastText2 = activity.getString(R.string.choose_atleast_one_language)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(activity, toastText2, Toast.LENGTH_SHORT).show()
                } else {
                    // Before Android 11 the toast's own view is styled with a white background and
                    // black message text; from Android 11 on a plain toast is shown.
                    val toast = Toast.makeText(activity, toastText2, Toast.LENGTH_SHORT)
                    val view = toast.view
                    view?.background?.setColorFilter(ContextCompat.getColor(activity, android.R.color.white), PorterDuff.Mode.SRC_IN)
                    val text: TextView = view!!.findViewById(android.R.id.message)
                    text.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        // Hiding the button keeps it from being tapped again while the save and update run.
        button.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

        val adManager = AppConstants2.adManager
        adManager.saveSelectedLanguages(languageList)


        val userId = AppConstants2.userId
        // Without a user id only saveSelectedLanguages runs, no personalization update is
        // sent, and the button comes back in place of the spinner.
        if (userId == null) {
            button.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
        userId?.let {
            PersonalizationRepository().updateUserPersonalization(
                it,
                AppConstants2.interests,
                AppConstants2.languages,
                LanguageSuccessCallback(activity)
            )
        }
    }
}
