/*
 * Failure listener for Play services tasks that only prints the exception's stack trace.
 */
package app.feed.listeners

import com.google.android.gms.tasks.OnFailureListener

internal object NewsFeedFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }


}
