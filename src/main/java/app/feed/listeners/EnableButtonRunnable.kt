/*
 * Runnable that re-enables the podcast player's play icon when run.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class EnableButtonRunnable(val activity: PodcastPlayerActivity) : Runnable {
    override fun run() {
        activity.binding?.playIcon!!.isEnabled = true
    }
}
