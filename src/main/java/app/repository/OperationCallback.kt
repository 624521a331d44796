package app.repository

/**
 * Told when a request the user made has gone through.
 */
interface OperationCallback {
    /**
     * Called when the request succeeds; nothing here reports a failure.
     */
    fun onSuccess()
}
