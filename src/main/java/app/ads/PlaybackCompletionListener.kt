/*
 * When a MediaPlayer finishes playing, releases every tracker in AudioPlaybackHub and then stops
 * the hub's player.
 */
package app.ads

import android.content.Context

class PlaybackCompletionListener(private var context: Context) :
    android.media.MediaPlayer.OnCompletionListener {

    override fun onCompletion(mpr: android.media.MediaPlayer?) {
        AudioPlaybackHub.trackers.values.forEach { it.release() }
        AudioPlaybackHub.player.stop(this.context)
    }

}
