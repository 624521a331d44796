/*
 * Logs each audio focus change, and acts only on a permanent loss, by reporting failure to the
 * trackers in AudioFocusHelper.trackersByKey whose type differs from AudioFocusHelper.audioType.
 */
package app.ads

import android.content.Context
import android.media.AudioManager
import android.util.Log

class AudioFocusListener(val context: Context) : AudioManager.OnAudioFocusChangeListener {
    
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Transient losses, with or without ducking, and regained focus are only logged and
            // leave trackers untouched.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                Log.d(
                    "AudioFocus",
                    "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
                )
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> Log.d(
                "AudioFocus",
                "AUDIOFOCUS_LOSS_TRANSIENT"
            )
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("AudioFocus", "AUDIOFOCUS_LOSS" + " " + context)
                // Every tracker not of the current audio type is told that it failed
                for ((_, value) in AudioFocusHelper.trackersByKey) {
                    // Trackers whose type equals AudioFocusHelper.audioType get no callback and
                    // keep running.
                    if (value.type != AudioFocusHelper.audioType) {
                        value.listener.onFailure()
                    }
                }
            }
            AudioManager.AUDIOFOCUS_GAIN -> Log.d(
                "AudioFocus",
                "AUDIOFOCUS_GAIN" + " " + context
            )
        }
    }
}
