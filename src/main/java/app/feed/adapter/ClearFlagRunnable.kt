/*
 * Runnable that, when run, sets the given adapter's isClickable flag to false.
 */
package app.feed.adapter

class ClearFlagRunnable(val adapter: CryptoAlertAdapter) : Runnable {
    override fun run() {
        adapter.isClickable = false
    }
}
