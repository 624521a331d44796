/*
 * Plays one podcast episode, taken from the feed cards shared in AppConstants.cardsMap, through
 * the app-wide AudioPlaybackHub player. onCreate reads the interest and position extras and picks
 * that card's first item. If the item has no media URL, it shows a toast and closes; otherwise it
 * fills the views and wires each control to a listener object that is handed this activity. The
 * activity registers itself in AudioPlaybackHub.playerEvents, so the hub's start and stop
 * callbacks swap the play and pause buttons. It loads the episode into the player only when the
 * hub holds a different post, and onDestroy reports the closed screen back to the hub.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.AudioPlaybackHub
import app.ads.PlayerEvent
import app.ads.PodcastMediaCard
import app.feed.AppConstants
import app.feed.AppConstants2
import app.crypto.alert.CommentsSheet
import app.model.FeedComment
import app.feed.cards.FeedCard
import app.feed.databinding.ActivityPodcastPlayerBinding
import app.feed.listeners.PodcastLikeClickListener
import app.feed.listeners.PodcastLikeLongClickListener
import app.feed.listeners.PodcastOptionsClickListener
import app.feed.listeners.PodcastPauseClickListener
import app.feed.listeners.PodcastPlayClickListener
import app.feed.listeners.PodcastPlayClickListener2
import app.feed.listeners.PodcastPlayClickListener3
import app.feed.listeners.PodcastPlayerCloseListener
import app.feed.listeners.PodcastReportClickListener
import app.feed.listeners.ShareDynamicLinkListener
import app.feed.listeners.ShareFailureListener
import com.bumptech.glide.Glide
import master.feed.news.video.R

/**
 * The podcast player: the episode of the card at "position" among the feed cards kept under
 * "interest" (AppConstants.cardsMap), played by the app's one player (AudioPlaybackHub), with its
 * likes, comments, share and report.
 */
class PodcastPlayerActivity : AppCompatActivity(), PlayerEvent {

    var binding: ActivityPodcastPlayerBinding? = null
    var interest = ""
    var position = 0
    var podcastResponse: FeedCard? = null
    var postId = ""
    var podcastUrl = ""

    /** The user's reaction to the episode: "none" or a reaction's name. */
    var reaction: String = "none"
    var likeCount = 0
    var commentCount = 0

    /** The comments written here, and the sheet that shows them. */
    var comments = ArrayList<FeedComment>()
    var commentsSheet: CommentsSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastPlayerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        interest = intent.getStringExtra("interest") ?: ""
        position = intent.getIntExtra("position", 0)
        // getOrNull yields null when no list is stored under interest or position is past its end,
        // for example position 5 in a list of 3 cards; that null then reaches the unavailable
        // branch below.
        podcastResponse = AppConstants.cardsMap[interest]?.getOrNull(position)
        val entry = podcastResponse?.items?.firstOrNull()
        // The safe-call chain is null or empty for a missing card, a card with no items, an item
        // with no content, and a null or empty URL. The code after this check relies on that when
        // it uses !! on entry, content and url.
        if (entry?.content?.url.isNullOrEmpty()) {
            Toast.makeText(this, R.string.podcast_unavailable, Toast.LENGTH_SHORT).show()
            // Returning right after finish keeps onCreate from binding views or loading the player
            // for an episode that cannot play.
            finish()
            return
        }
        postId = entry!!.postId ?: ""
        podcastUrl = entry.content!!.url!!
        reaction = entry.reacted ?: "none"
        likeCount = entry.reactionsCount?.likeCount ?: 0
        commentCount = entry.appComments ?: 0
        // The artwork is the first image of the first image list. When it is null, Glide gets
        // nothing to load and the media card gets an empty imageUrl.
        val artwork = entry.content?.images?.firstOrNull()?.firstOrNull()?.url
        binding?.apply {
            podcastTitle.text = entry.content?.title
            publisherName.text = entry.publisherName
            Glide.with(podcastImage).load(artwork).into(podcastImage)
            tvLikes.text = likeCount.toString()
            durationView.text = commentCount.toString()
            // this@PodcastPlayerActivity is needed because plain this inside apply is the binding.
            closeButton.setOnClickListener(PodcastPlayerCloseListener(this@PodcastPlayerActivity))
            playButton.setOnClickListener(PodcastPlayClickListener.INSTANCE)
            pauseButton.setOnClickListener(PodcastPauseClickListener.INSTANCE)
            tvLikes.setOnClickListener(PodcastLikeClickListener(this@PodcastPlayerActivity))
            tvLikes.setOnLongClickListener(PodcastLikeLongClickListener(this@PodcastPlayerActivity))
            durationView.setOnClickListener(PodcastOptionsClickListener(this@PodcastPlayerActivity))
            val title = entry.content?.title ?: ""
            playIcon.setOnClickListener(PodcastPlayClickListener2(this@PodcastPlayerActivity, title, entry.content?.description ?: ""))
            muteIcon.setOnClickListener(PodcastPlayClickListener3(this@PodcastPlayerActivity, title, entry.content?.description ?: ""))
            reportButton.setOnClickListener(PodcastReportClickListener(this@PodcastPlayerActivity))
        }
        // The key is a constant, so a newer player screen replaces the older one's entry.
        // Registering before the load below means any event that load raises already finds this
        // screen.
        AudioPlaybackHub.playerEvents[PLAYER_KEY] = this
        // A null hub podcast never equals postId, so the first episode is always loaded. Reopening
        // the episode already in the player keeps its playback instead of starting over.
        if (AudioPlaybackHub.podcast?.postId != postId) {
            AudioPlaybackHub.player.load(this, PodcastMediaCard(
                url = podcastUrl, postId = postId, title = entry.content?.title ?: "",
                publisherName = entry.publisherName ?: "", publisherId = entry.publisherId ?: "",
                imageUrl = artwork ?: "", position = position, interest = interest,
                languageString = entry.languageString
            ))
        }
        // The buttons start from the player's real state, which matters when the episode was
        // already loaded and playing before this screen opened.
        showPlaying(AudioPlaybackHub.player.isPlaying())
    }

    /** The feed the episode came from shows the new reaction when it is next in view. */
    fun refreshReaction() {
        // Only a flag keyed by interest is set; nothing is reloaded here.
        AppConstants2.refreshFlags[interest] = true
    }

    /**
     * Shares the short link of the episode's post (id), titled for the link preview, to WhatsApp
     * or any app; when no link can be made, url (else the post's address) is shared plain. text
     * (the episode's description) is not shared.
     */
    fun sharePodcast(context: Context, id: String, title: String, text: String, viaWhatsApp: Boolean, url: String) {
        // The long link uses the language of the card's first item.
        val link = NewsFeedPageActivity.postLink(id, podcastResponse?.items?.firstOrNull()?.languageString)
        // shortLink gives a task. On failure the plain share gets url, or the long link when url
        // is empty; ifEmpty does not test for null, since url is a non-null String.
        NewsFeedPageActivity.shortLink(context, link, title)
            .addOnSuccessListener(ShareDynamicLinkListener(context, this, viaWhatsApp))
            .addOnFailureListener(ShareFailureListener(viaWhatsApp, url.ifEmpty { link }, context))
    }

    /**
     * Called by AudioPlaybackHub through the PlayerEvent registered in onCreate.
     */
    override fun notifyPlaybackStarted() = showPlaying(true)

    override fun notifyPlaybackStopped() = showPlaying(false)

    /**
     * Exactly one of play and pause is visible at any time.
     */
    private fun showPlaying(playing: Boolean) {
        binding?.playButton?.visibility = if (playing) View.GONE else View.VISIBLE
        binding?.pauseButton?.visibility = if (playing) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hub is handed this activity, the same object it stored under PLAYER_KEY.
        AudioPlaybackHub.onPlayerClosed(this)
    }

    companion object {
        /**
         * The key this screen is stored under in AudioPlaybackHub.playerEvents.
         */
        const val PLAYER_KEY = "player"
    }
}
