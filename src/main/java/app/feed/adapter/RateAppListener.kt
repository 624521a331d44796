/*
 * Reacts to a finished request for Play in-app review info: on success it launches the review flow
 * with the returned ReviewInfo, otherwise it opens the app's store page through a market URI.
 */
package app.feed.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RateAppListener(
    val manager: ReviewManager,
    val context: Context
) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result as ReviewInfo
            // The context must be an Activity here, or this cast throws a ClassCastException.
            val flow: Task<Void> = manager.launchReviewFlow(context as Activity, reviewInfo)
            // Nothing else here depends on how the review flow ends.
            flow.addOnCompleteListener(
                EmptyTaskListener
            )
        } else {
            // In-app review unavailable: open the app's store page instead
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.applicationContext.packageName)
                )
            )
        }
    }
}
