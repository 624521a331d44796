/*
 * Logs a warning with the exception when fetching the pending dynamic link fails.
 */
package app.splash

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object DynamicLinkFailureLogger : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("TAG", "getDynamicLink:onFailure", e)

    }
}
