/*
 * Runnable that re-enables the podcast player's mute icon; throws if the binding is null.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class PodcastPlayerEnableRunnable(private val activity: PodcastPlayerActivity) : Runnable{
    override fun run() {
        activity.binding?.muteIcon!!.isEnabled = true
    }
}
