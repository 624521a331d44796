package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class PodcastPlaybackCallback(val context: Context) : AudioTrackerListener {
    override fun onSuccess() {
        // Throws if the shared player is still null.
        ActivityShareHelper.mediaPlayer!!.start()
        for (event: PlayerEvent in ActivityShareHelper.playerEvents.values) {
            event.notifyPlaybackStarted()
        }
        ActivityShareHelper.handlePlaybackStarted(context)
        // The reset runs one second later on the main thread, after listeners are notified.
        Handler(
            Looper.getMainLooper()
        ).postDelayed(
            ActivityShareHelper.resetRunnable,
            1000
        )
    }

    override fun onFailure() {
        ActivityShareHelper.handlePlaybackFailure(context)
    }
}
