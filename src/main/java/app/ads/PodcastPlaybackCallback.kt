/*
 * Handles an audio tracker's outcome: success starts the hub's shared player and notifies its
 * registered listeners, while failure is passed on to the hub.
 */
package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class PodcastPlaybackCallback(val context: Context) : AudioTrackerListener {
    override fun onSuccess() {
        AudioPlaybackHub.mediaPlayer!!.start()
        for (event: PlayerEvent in AudioPlaybackHub.playerEvents.values) {
            event.notifyPlaybackStarted()
        }
        AudioPlaybackHub.handlePlaybackStarted(context)
        // Posts resetRunnable to the main thread one second after playback starts, whatever thread
        // called onSuccess.
        Handler(
            Looper.getMainLooper()
        ).postDelayed(
            AudioPlaybackHub.resetRunnable,
            1000
        )
    }

    override fun onFailure() {
        AudioPlaybackHub.handlePlaybackFailure(context)
    }
}
