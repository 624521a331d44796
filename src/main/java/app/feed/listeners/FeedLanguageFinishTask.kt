package app.feed.listeners

import android.app.Activity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity

/**
 * Closes the language screen with RESULT_OK once its choice is saved.
 */
class FeedLanguageFinishTask(private val activity: FeedLanguageActivity) : Runnable {
    override fun run() {
        // The result must be set before finish for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
