package app.feed

import f.j.b.f.m.d
import f.j.b.f.m.i_2

/**
 * Listener for completed token tasks.
 * Handles both success (with token data) and failure cases.
 */
class PushTokenListener(
    private val callback: AppConstants2.ResultCallback
) : d {
    
    override fun a(task: i_2) {
        try {
            // The failure branch reports failure, but any exception, including a cast or missing
            // prefs, reports success with an empty token instead.
            if (task.q()) {
                // Token retrieved successfully - store in prefs
                val tokenResult = task.n()
                android.util.Log.i("FeedSdk", "token " + tokenResult)
                // The result is stored in memory and prefs before the callback runs.
                AppConstants2.pushToken = (task.n() as String).toString()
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
