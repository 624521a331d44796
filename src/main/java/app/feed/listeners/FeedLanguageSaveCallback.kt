/*
 * Handles the result of saving the user's languages, mirroring the interests callback. On success
 * it closes the value of every feed cache entry and reloads languages and interests into the
 * activity. It then opens the interests screen when no interest is set, or else closes this screen
 * after one second. Failure is ignored.
 */
package app.feed.listeners

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.repository.PersonalizationRepository
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity

 class FeedLanguageSaveCallback(val activity: FeedLanguageActivity) :
        PersonalizationRepository.UpdatePersonalizationListener {

        override fun onSuccess() {

            for (component in NewsPrefs.feedCache.iterator()) {
                val cache = component.component2()
                cache.onClose()
            }
            activity.setLanguagesAndInterests()
            if (AppConstants2
                    .interests.isEmpty()
            ) {
                val intent = Intent(activity, FeedInterestsActivity::class.java)
                activity.startActivity(intent)
                // The result is reported as OK before finishing, so the caller treats the language
                // save as done while the user continues to interests.
                activity.setResult(
                    Activity.RESULT_OK
                )
                activity.finish()
            } else {
                // When interests already exist, FeedLanguageFinishTask is posted to the main
                // looper and runs 1000 ms later.
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        FeedLanguageFinishTask(activity), 1000
                    )
            }
        }

        override fun onFailure() {

        }
    }
