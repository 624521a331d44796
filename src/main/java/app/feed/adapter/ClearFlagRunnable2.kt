/*
 * Runnable that resets the given CryptoAlertAdapter's isProcessingLike flag to false when it runs.
 */
package app.feed.adapter

class ClearFlagRunnable2(private val fragment:CryptoAlertAdapter) : Runnable{
    override fun run() {
        fragment.isProcessingLike = false
    }
}
