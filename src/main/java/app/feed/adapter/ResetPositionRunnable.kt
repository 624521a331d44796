/*
 * Sets the owning ScrollAdapter's pendingPosition back to -1 when run.
 */
package app.feed.adapter

class ResetPositionRunnable(private val owner: ScrollAdapter) : Runnable {

    override fun run() {
        owner.pendingPosition = -1
    }
}
