/*
 * Reapplies the activity's current items through refreshItems, passing true as its flag.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.ReelsActivity

class ReelsRefreshRunnable(val activity: ReelsActivity): Runnable {
    override fun run() {
        activity.refreshItems(activity.currentItems, true)
    }
}
