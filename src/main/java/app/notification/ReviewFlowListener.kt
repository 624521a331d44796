/*
 * Handles the result of a review-info request. On success it casts the stored context to an
 * Activity, launches the review flow with the returned ReviewInfo and passes that flow's
 * completion to InAppReviewListener.INSTANCE. On failure it only logs. A context that is not an
 * Activity makes the cast throw.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Handles Review Listener
 *
 * @property context context
 * @property reviewManager: reviewManager
 */
internal class ReviewFlowListener(
    private val context: Context,
    private val reviewManager: ReviewManager
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val flow = reviewManager.launchReviewFlow(context as Activity, task.result as ReviewInfo)
            flow.addOnCompleteListener(InAppReviewListener.INSTANCE)
        } else {
            Log.d("inAppreview", "checkForNotis: failed")
        }
    }
}
