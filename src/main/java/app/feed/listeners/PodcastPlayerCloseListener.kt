/*
 * On click, reports the player's closing to AudioPlaybackHub first, then finishes the activity.
 */
package app.feed.listeners

import android.view.View
import app.ads.AudioPlaybackHub
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity

class PodcastPlayerCloseListener(
    private val activity: PodcastPlayerActivity
) : View.OnClickListener{
    override fun onClick(view: View) {
        AudioPlaybackHub.onPlayerClosed(activity)
        activity.finish()
    }
}
