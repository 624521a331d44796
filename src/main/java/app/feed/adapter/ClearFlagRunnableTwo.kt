/*
 * Runnable that sets the given CryptoAlertAdapter's isProcessingLike flag back to false when it
 * runs.
 */
package app.feed.adapter

class ClearFlagRunnableTwo(private val fragment: CryptoAlertAdapter) : Runnable{
    override fun run() {
        fragment.isProcessingLike = false
    }
}
