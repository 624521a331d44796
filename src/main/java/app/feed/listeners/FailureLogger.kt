/*
 * Shared failure listener that only prints the exception's stack trace.
 */
package app.feed.listeners

import com.google.android.gms.tasks.OnFailureListener

object FailureLogger : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
