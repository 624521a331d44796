/*
 * Runnable that ends FeedInterestsActivity with RESULT_OK, setting the result before finish so the
 * caller receives it.
 */
package app.feed.listeners

import android.app.Activity
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity

class FeedInterestsFinishRunnable(private val activity: FeedInterestsActivity) : Runnable {
    override fun run() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

}
