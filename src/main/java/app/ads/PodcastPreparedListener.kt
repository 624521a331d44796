/*
 * Once a MediaPlayer is prepared, asks AudioFocusHelper for audio focus under the key "podcasts",
 * with type 2 and no post id.
 */
package app.ads

import android.content.Context

class PodcastPreparedListener(val context: Context) :
    android.media.MediaPlayer.OnPreparedListener {
    override fun onPrepared(mpr: android.media.MediaPlayer?) {
        // Each new preparation replaces the earlier "podcasts" entry in trackersByKey.
        AudioFocusHelper.start(
            this.context,
            "podcasts",
            2,
            null,
            PodcastPlaybackCallback(this.context)
        )
    }
}
