/*
 * Requests lasting audio focus for music playback and tells the caller when focus is granted. The
 * companion object holds shared, process-wide state: one tracker per key, plus the latest audio
 * manager, type and focus listener, which every start call overwrites. start stores the tracker
 * first. It then builds the request with AudioFocusRequest on API 26 and later, or uses the older
 * stream-based call below that. On a grant it calls onSuccess and posts ResetFlagTask to the main
 * thread after 500 ms.
 */
package app.ads

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.HashMap

@Suppress("DEPRECATION")
class AudioFocusHelper {

    companion object Requester {

        val trackersByKey = HashMap<String, AudioTrackerModel>()
        var audioType: Int = -1
        var audioManager: AudioManager? = null
        var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

        fun start(
            context: Context,
            key: String,
            audioTypeParam: Int,
            postId: String?,
            audioTrackerListener: AudioTrackerListener
        ) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // A second start with the same key replaces the earlier model.
            trackersByKey[key] = AudioTrackerModel(audioTypeParam, postId, audioTrackerListener)

            audioType = audioTypeParam

            audioFocusListener = AudioFocusListener(context)

            var focusChange: Int? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val focusRequestBuilder =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                focusRequestBuilder.setOnAudioFocusChangeListener(audioFocusListener!!)
                focusRequestBuilder.setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                val afRequest = focusRequestBuilder.build()

                focusChange = audioManager?.requestAudioFocus(afRequest)
            } else {
                focusChange = audioManager?.requestAudioFocus(
                    audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }

            // Any result other than granted, including a null manager, leads to no callback.
            if (focusChange != null && focusChange == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioTrackerListener.onSuccess()

                Handler(Looper.getMainLooper())
                    .postDelayed(ResetFlagTask.INSTANCE, 500)
            }
        }
    }
}
