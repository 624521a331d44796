package app.feed.listeners

import android.view.View
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.LanguageAdapter
import app.repository.PersonalizationRepository
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import master.feed.news.video.R

/**
 * Sends the languages picked on the feed's language screen, with the user's interests, as the
 * user's personalization; with none picked it asks for one.
 */
class LanguageSelectListener(private val adapter: LanguageAdapter, private val activity: FeedLanguageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val languages = ArrayList(adapter.languageList.filter { it.isSelected })
        if (languages.isEmpty()) {
            AppConstants.showToast(activity, activity.getString(R.string.choose_atleast_one_language))
            return
        }
        // Without a user id the tap ends silently, with no toast and the button still shown.
        val userId = AppConstants2.userId ?: return
        // Hiding the button while the request runs keeps a second tap from sending it again.
        activity.binding?.btnProceed?.visibility = View.GONE
        activity.binding?.pbLoading?.visibility = View.VISIBLE
        PersonalizationRepository().updateUserPersonalization(userId, AppConstants2.interests, languages, FeedLanguageSaveCallback(activity))
    }
}
