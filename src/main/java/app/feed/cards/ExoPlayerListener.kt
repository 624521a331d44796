/*
 * Reacts to player events for one video card. Most callbacks are empty; only errors and the legacy
 * state-change callback do work. All listeners share one Ref slot that records the player
 * currently allowed to play. When another player starts, the recorded one is paused and replaced,
 * so at most one feed video keeps playing through this path. On each state change, the global mute
 * flag is applied again and the llYoutubeView container is cleared.
 */
package app.feed.cards

import android.util.Log
import android.widget.LinearLayout

import com.google.android.exoplayer2.SimpleExoPlayer

import app.feed.AppConstants
import app.feed.listeners2.OnIdChangeListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import kotlin.jvm.internal.Ref

class ExoPlayerListener(
    private val videoUrl: String, private val llYoutubeView: LinearLayout,
    private val listener: OnIdChangeListener,
    private val position: Int,
    private val simpleExoPlayer: SimpleExoPlayer,
    private val currentSimpleExoPlayer: Ref.ObjectRef<SimpleExoPlayer>
) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * A playback error logs the failing URL and empties the container so the card shows no broken
     * player.
     */
    override fun onPlayerError(error: PlaybackException) {
        try {
            Log.e("videoUrl", videoUrl)
            llYoutubeView.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // This runs on every state change, not only the first, so anything placed in llYoutubeView
        // is removed each time.
        try {
            llYoutubeView.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When playback ends, the listener is given this card's position and the total duration,
        // and the player is rewound to the start so it can be replayed.
        if (playbackState == Player.STATE_ENDED) {
            listener.onIdChanged(position, simpleExoPlayer.duration)
            simpleExoPlayer.seekTo(0)
        }
        if (playWhenReady) {
            // The swap happens only when a different player is already recorded; starting the
            // player that is already current changes nothing.
            if (currentSimpleExoPlayer.element != null && currentSimpleExoPlayer.element != simpleExoPlayer) {
                currentSimpleExoPlayer.element!!.playWhenReady = false
                currentSimpleExoPlayer.element!!.playbackState
                currentSimpleExoPlayer.element = simpleExoPlayer
            }
        }
        // AppConstants.isMuted is read again on each state change, so a mute toggle takes effect
        // on this player at its next state change.
        if (AppConstants.isMuted) {
            simpleExoPlayer.volume = 0f
        } else
            simpleExoPlayer.volume = simpleExoPlayer.deviceVolume.toFloat()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }
}
