/*
 * Handles the result of saving the user's interests. On success it closes the value of every feed
 * cache entry and reloads languages and interests into the activity. If no language is set, it
 * then sends the user to the language screen; otherwise it closes this screen after a one-second
 * delay. Failure does nothing.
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

 class FeedInterestsSaveCallback(val activity: FeedInterestsActivity) :
        PersonalizationRepository.UpdatePersonalizationListener {
        override fun onSuccess() {
            for (component in NewsPrefs.feedCache.iterator()) {
                val cache = component.component2()
                cache.onClose()
            }
            activity.setLanguagesAndInterests()
            if (AppConstants2
                    .languages.isEmpty()
            ) {
                val intent = Intent(activity, FeedLanguageActivity::class.java)
                activity.startActivity(intent)
                // RESULT_OK is set before finishing, so the caller sees a successful save even
                // though the user moves on to the language screen.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                // With languages already chosen, the screen stays up for 1000 ms before
                // FeedInterestsFinishRunnable runs on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    FeedInterestsFinishRunnable(activity),
                    1000
                )
            }
        }

        override fun onFailure() {

        }
    }
