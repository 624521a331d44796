/*
 * Audio tracker listener that starts a PlayerHolder's player on success and pauses it on failure.
 * The safe call skips the change when no player is attached.
 */
package app.feed.adapter

import app.ads.AudioTrackerListener

class FragmentPlayerCallback(private val fragment:CryptoAlertAdapter.PlayerHolder) : AudioTrackerListener{
    override fun onSuccess() {
        fragment.binding.playerView.player?.playWhenReady=true
    }

    override fun onFailure() {
        fragment.binding.playerView.player?.playWhenReady=false
    }

}
