package app.ads

/**
 * A screen that shows the podcast player's state: told when playback starts and when it stops
 * (paused, ended or lost to another sound).
 */
interface PlayerEvent {

    fun notifyPlaybackStarted()

    fun notifyPlaybackStopped()
}
