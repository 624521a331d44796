/*
 * Once the embedded YouTube player is ready, it loads the given string as the video to play from
 * second 0 and starts playback.
 */
package app.feed.cards

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubePlayerCallback(
    private val youtubeUrl: String
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(youtubeUrl, 0F)
        youTubePlayer.play()
    }
}
