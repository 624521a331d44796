/*
 * Switches the shared AudioPlaybackHub player between playing and paused on each click.
 */
package app.ads

import android.view.View

class PlayToggleClickListener(val view: View) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        var player = AudioPlaybackHub.player
        // Uses the context of the view given at construction, not the clicked view v.
        val context = view.context
        try {
            if (player.isPlaying()) {
                player.pause(context)
            } else {
                player.play(context)
            }
        } catch (_: Exception) {
        }
    }
}
