package app.feed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Listener for completed token tasks.
 * Handles both success (with token data) and failure cases.
 */
class PushTokenListener(
    private val callback: AppConstants2.ResultCallback
) : OnCompleteListener<String> {
    
    override fun onComplete(task: Task<String>) {
        try {
            // The failure branch reports failure, but any exception, including a cast or missing
            // prefs, reports success with an empty token instead.
            if (task.isSuccessful) {
                // Token retrieved successfully - store in prefs
                val tokenResult = task.result
                android.util.Log.i("FeedSdk", "token " + tokenResult)
                // The result is stored in memory and prefs before the callback runs.
                AppConstants2.pushToken = (task.result as String).toString()
                AppConstants2.prefs!!.putString("PUSH_TOKEN", AppConstants2.pushToken)
                callback.onSuccess(AppConstants2.pushToken)
            } else {
                // Token retrieval failed
                callback.onFailure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback - continue with empty token
            callback.onSuccess("")
        }
    }
}
