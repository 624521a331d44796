package app.feed

import com.google.android.gms.tasks.OnFailureListener

/**
 * Adapter that forwards a task failure to the registered callback.
 */
class FailureCallbackAdapter(
    private val callback: AppConstants2.ResultCallback
) : OnFailureListener {
    
    /**
     * The exception is dropped; the callback receives no failure details.
     */
    override fun onFailure(e: java.lang.Exception) {
        // Forward the failure to the callback
        callback.onFailure()
    }
}
