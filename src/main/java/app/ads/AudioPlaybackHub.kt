package app.ads

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import master.feed.news.video.R

/**
 * The app's one podcast player: a MediaPlayer with the episode loaded, the player bars attached at
 * the bottom of feed screens (the trackers, by screen key), and the screens told when playback
 * starts or stops (the player events, by key).
 */
object AudioPlaybackHub {

    /**
     * Set while a play request waits for the player to start (cleared by ClearFlagTask a second
     * after it has, or when it fails): another request meanwhile is ignored.
     */
    @JvmField
    var isActive = false

    /** The loaded episode's player; null before the first episode and after one ends. */
    var mediaPlayer: MediaPlayer? = null

    /** The loaded episode. */
    var podcast: PodcastMediaCard? = null

    /**
     * The screens told when playback starts or stops, by key; onPlayerClosed drops an entry only
     * when it is that very activity.
     */
    val playerEvents = HashMap<String, PlayerEvent>()

    /**
     * The player bars, by screen key; attaching under the same key again replaces the earlier bar.
     */
    val trackers = HashMap<String, PlayerBar>()

    val resetRunnable: Runnable = ClearFlagTask.INSTANCE

    val player = Player()

    private var appContext: Context? = null

    /** Whether the player bars show on the feed screens; a bar's close button turns them off. */
    var isEnabled = true
        set(value) {
            field = value
            // The bars are refreshed after the field is set, so they read the new value.
            refreshBars()
        }

    /** Playing or paused, as the player screen's play and pause buttons set it. */
    var isPlaying: Boolean
        get() = player.isPlaying()
        set(value) {
            // No episode has been loaded yet, so there is no context to play or pause with, and
            // the request is dropped.
            val context = appContext ?: return
            if (value) player.play(context) else player.pause(context)
        }

    fun handlePlaybackStarted(context: Context) {
        // Only the bars are refreshed here, so their toggles switch to pause.
        refreshBars()
    }

    /** The sound went to another player: this one pauses. */
    fun handlePlaybackFailure(context: Context) {
        isActive = false
        // Only a player that is playing is paused.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        stopped()
    }

    /** The player screen closed: the bars show the episode from now on. */
    fun onPlayerClosed(activity: Activity) {
        // Entries are compared by identity, so only the closed activity stops being told.
        playerEvents.values.removeAll { it === activity }
        refreshBars()
    }

    private fun stopped() {
        // The screens are told from a copy, so one that unregisters while being told does not
        // disturb the loop.
        playerEvents.values.toList().forEach { it.notifyPlaybackStopped() }
        refreshBars()
    }

    private fun refreshBars() = trackers.values.forEach { it.refresh() }

    class Player {

        fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

        /**
         * Loads the episode and plays it once prepared (through PodcastPreparedListener, which asks
         * for the sound first); the episode before it stops.
         */
        fun load(context: Context, episode: PodcastMediaCard) {
            // The application context is kept, so holding it does not keep an activity alive.
            appContext = context.applicationContext
            // The previous episode's player is released before it is replaced; otherwise it would
            // go on playing unreferenced.
            mediaPlayer?.release()
            podcast = episode
            isEnabled = true
            // Set until the player starts, so a play tap while preparing is ignored.
            isActive = true
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                setOnPreparedListener(PodcastPreparedListener(context))
                setOnCompletionListener(PlaybackCompletionListener(context))
                setOnErrorListener { _, what, _ ->
                    Toast.makeText(context, context.getString(R.string.podcast_unavailable), Toast.LENGTH_SHORT).show()
                    isActive = false
                    player.stop(context)
                    // Returning false (a what of 0) lets MediaPlayer go on to call the completion
                    // listener as well.
                    what != 0
                }
                setDataSource(episode.url)
                // Nothing plays here; playback starts in PodcastPreparedListener once preparing is
                // done.
                prepareAsync()
            }
            refreshBars()
        }

        /** Plays the loaded episode on from where it is, once the sound is granted. */
        fun play(context: Context) {
            // Ignored while a request is pending, with no episode loaded, or when already playing.
            if (isActive || mediaPlayer == null || isPlaying()) return
            isActive = true
            AudioFocusHelper.start(context, "podcasts", 2, podcast?.postId, PodcastPlaybackCallback(context))
        }

        fun pause(context: Context) {
            // Not playing: nothing changes and the screens are not told of a stop again.
            if (!isPlaying()) return
            isActive = false
            mediaPlayer?.pause()
            stopped()
        }

        /** Stops and unloads the episode; the bars hide. */
        fun stop(context: Context) {
            mediaPlayer?.release()
            mediaPlayer = null
            podcast = null
            stopped()
        }

        /** Shows the player bar of the screen root (its podcastBottom views) under key. */
        fun attach(root: View, key: String) {
            // Refreshed at once, so a newly attached bar matches the current episode.
            trackers[key] = PlayerBar(root).also { it.refresh() }
        }
    }

    /**
     * The bar at the bottom of a feed screen: the episode's title and publisher, a play/pause
     * toggle and a close button; hidden with no episode or while turned off.
     */
    class PlayerBar(root: View) {
        /**
         * Each view may be missing from a screen's layout, so every use below is null-safe.
         */
        private val bar: View? = root.findViewById(R.id.podcastBottomBar)
        private val title: TextView? = root.findViewById(R.id.podcastBottomTitle)
        private val publisher: TextView? = root.findViewById(R.id.podcastBottomPublisherName)
        private val toggle: ImageView? = root.findViewById(R.id.podcastBottomToggle)

        init {
            toggle?.setOnClickListener(PlayToggleClickListener(root))
            root.findViewById<View>(R.id.podcastBottomClose)?.setOnClickListener(DisableClickListener.INSTANCE)
        }

        fun refresh() {
            val episode = podcast
            bar?.visibility = if (episode != null && isEnabled) View.VISIBLE else View.GONE
            title?.text = episode?.title
            publisher?.text = episode?.publisherName
            toggle?.setImageResource(if (player.isPlaying()) R.drawable.ic_podcast_pause else R.drawable.ic_podcast_play)
            toggle?.contentDescription = toggle?.context?.getString(if (player.isPlaying()) R.string.pause else R.string.play)
        }

        /** The episode has ended: the toggle shows play. */
        fun release() {
            toggle?.setImageResource(R.drawable.ic_podcast_play)
            toggle?.contentDescription = toggle?.context?.getString(R.string.play)
        }
    }
}
