package app.feed

import f.j.b.f.m.e

/**
 * Adapter that forwards a task failure to the registered callback.
 */
class FailureCallbackAdapter(
    private val callback: AppConstants2.ResultCallback
) : e {
    
    /**
     * The exception is dropped; the callback receives no failure details.
     */
    override fun onFailure(e: java.lang.Exception) {
        // Forward the failure to the callback
        callback.onFailure()
    }
}
