/*
 * Audio tracker listener that starts the given view's player on success and pauses it on failure.
 */
package app.feed.adapter

import android.view.View
import app.ads.AudioTrackerListener
import com.google.android.exoplayer2.ui.PlayerView

class PlayerPlaybackCallback(private val view: View) : AudioTrackerListener{
    override fun onSuccess() {
        // The cast smart-casts view for the next line and throws ClassCastException if the view is
        // not a PlayerView.
        view as PlayerView
        view.player?.playWhenReady=true
    }

    override fun onFailure() {
        view as PlayerView
        view.player?.playWhenReady=false
    }

}
