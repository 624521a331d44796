package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AudioFocusHelper
import app.feed.AppConstants2
import app.feed.adapter.CryptoAlertAdapter
import app.feed.adapter.PlayerPlaybackCallback
import app.feed.cards.FeedCard
import app.feed.cards.FeedsResponse
import app.feed.databinding.ItemVideoBigBinding
import app.feed.listeners2.OnIdChangeListener
import app.feed.ui.ImpressionRecorder
import app.feed.ui.VideoAutoScrollListener
import app.feed.ui.VideoFeedScrollListener
import app.feed.ui.VideoVisibilityTask
import app.model.ImpressionData
import app.feed.cards.FeedEntry
import app.repository.ImpressionTracker
import app.repository.VideoFeedLoader
import com.google.android.exoplayer2.ui.PlayerView
import master.feed.news.video.R

/**
 * The videos tab: a list of big video cards paged from the backend. One video plays at a time, the
 * current one (the first in view once scrolling stops), and the next comes up when it ends; the
 * part of each video watched is kept as its impression.
 */
class VideoFeed(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val feedName = "videos"
    val items = ArrayList<FeedCard>()
    var recyclerView: RecyclerView? = null
    var videoAdapter: VideoAdapter? = null

    /** The cards' holders in the window, by position. */
    val viewHolders = HashMap<Int, VideoAdapter.VideoHolder>()
    var currentIndex = 0

    /** The player view last started, and the position of its card. */
    var playerView: PlayerView? = null
    var playerPosition = 0
    /**
     * The second a watch range began, or null when no range is open. playVideo sets it and
     * recordImpression clears it, so each range is recorded once.
     */
    private var startSeconds: Int? = null

    /** Whether the current video should play: set by playVideo, cleared by pauseVideo. */
    var isPlaying = false
    var page = 0
    val postImpressions = HashMap<String, ImpressionData>()
    val tempR = Rect()

    init {
        val layoutManager = LinearLayoutManager(context)
        recyclerView = RecyclerView(context).also {
            it.layoutManager = layoutManager
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        videoAdapter = VideoAdapter(items, VideoAutoScrollListener(items, this), viewHolders)
        recyclerView?.adapter = videoAdapter
        recyclerView?.addOnScrollListener(VideoFeedScrollListener(this, layoutManager))
        // The current video starts as soon as its card is in the window, if the feed is playing.
        recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (isPlaying && recyclerView?.getChildAdapterPosition(view) == currentIndex) playVideo()
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // The part watched is kept before a recycled card's player is freed.
        recyclerView?.setRecyclerListener { holder ->
            (holder as? VideoAdapter.VideoHolder)?.let { stopPlayback(it.binding.playerView, playerPosition) }
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selectCurrent()
            }
        })
        // Paging needs the user's id, so the first load waits for the user to be initialized.
        if (AppConstants2.userInitialized) {
            loadMore(this)
        } else {
            AppConstants2.listeners.add(object : AppConstants2.InitListener {
                override fun onInit() {
                    loadMore(this@VideoFeed)
                }
            })
        }
    }

    /** Makes the first card in view the current one, moving playback to it. */
    fun selectCurrent() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // A fully visible card is preferred, then a partly visible one. With neither, the current
        // card stays.
        val first = manager.findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
            ?: manager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: return
        if (first == currentIndex) return
        // Moving to a new card resumes playback only if the feed was playing.
        val wasPlaying = isPlaying
        stopPlayback(playerView, playerPosition)
        currentIndex = first
        if (wasPlaying) playVideo()
    }

    /** Plays the current video once the sound is granted (a podcast playing stops). */
    fun playVideo() {
        // isPlaying is set before the holder check so that, when the card is not yet in the
        // window, the attach listener starts it later.
        isPlaying = true
        val holder = viewHolders[currentIndex] ?: return
        val card = items.getOrNull(currentIndex) ?: return
        playerView = holder.binding.playerView
        playerPosition = currentIndex
        // Whole seconds of the player's position, for example 12500 ms gives 12, or 0 when there
        // is no player.
        startSeconds = ((playerView?.player?.currentPosition ?: 0L) / 1000).toInt()
        AudioFocusHelper.start(context, feedName, AUDIO_TYPE, card.items.firstOrNull()?.postId, PlayerPlaybackCallback(holder.binding.playerView))
    }

    fun pauseVideo() {
        isPlaying = false
        playerView?.player?.playWhenReady = false
        recordImpression()
    }

    /** Stops the video of the card at position in view and keeps the part watched. */
    fun stopPlayback(view: PlayerView?, position: Int) {
        view?.player?.playWhenReady = false
        // Only the player last started, at its own position, closes the watch range. A recycled
        // holder's other player does not.
        if (view === playerView && position == playerPosition) recordImpression()
    }

    /** The feed has come into view: the current video plays. */
    fun onVisible() {
        playVideo()
    }

    private fun recordImpression() {
        // With no open range nothing is recorded. Clearing it first keeps pause followed by
        // recycling from recording twice.
        val start = startSeconds ?: return
        startSeconds = null
        val card = items.getOrNull(playerPosition) ?: return
        // For example, a start of 12 and an end of 40 record seconds 12 to 40 for the card.
        val end = ((playerView?.player?.currentPosition ?: 0L) / 1000).toInt()
        ImpressionRecorder(this).onRangeSelected(card, start, end)
        (card.items.firstOrNull() as? FeedEntry)?.postId?.let { postImpressions[it] }?.let(ImpressionTracker::keep)
    }

    /** Adds a page of cards; the first page starts playing if the feed is in view. */
    class PageCallback(private val feed: VideoFeed) : VideoFeedLoader.Callback {
        override fun onSuccess(getFeedsResponse: FeedsResponse, url: String, timestamp: Long) {
            // page is raised before the insert, so page - 1 is the page just loaded. first is read
            // before the cards are added.
            feed.page++
            val first = feed.items.isEmpty()
            feed.videoAdapter?.insertElements(getFeedsResponse.cards, feed.page - 1)
            // Playback starts only after the first non-empty page, posted so the new cards are
            // laid out first.
            if (first && getFeedsResponse.cards.isNotEmpty()) feed.post(VideoVisibilityTask(feed))
        }
    }

    /**
     * The big video cards of a list; the holders in the window are kept in holders by position.
     * listener hears when a card's video ends.
     */
    class VideoAdapter(
        private val items: ArrayList<FeedCard>,
        private val listener: OnIdChangeListener?,
        private val holders: MutableMap<Int, VideoHolder>
    ) : RecyclerView.Adapter<VideoAdapter.VideoHolder>() {

        /** The cards' like, share, comment and post taps. */
        private val actions = CryptoAlertAdapter(items)

        class VideoHolder(val binding: ItemVideoBigBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
            VideoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_video_big, parent, false))

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            holder.binding.setCategoryGroup(items[position])
            holder.binding.setPosition(position)
            holder.binding.setSettingsModel(listener)
            holder.binding.setItemModel(actions)
            holder.binding.executePendingBindings()
            // The layout binds no click to the comment icon.
            holder.itemView.findViewById<View>(R.id.ivComment).setOnClickListener { actions.showComments(it, holder.bindingAdapterPosition) }
        }

        override fun getItemCount() = items.size

        override fun onViewAttachedToWindow(holder: VideoHolder) {
            // The position is the one at attach time.
            holders[holder.bindingAdapterPosition] = holder
        }

        override fun onViewDetachedFromWindow(holder: VideoHolder) {
            // The holder is removed only if its position still maps to it, so a newer holder at
            // the same position stays.
            holders.remove(holder.bindingAdapterPosition, holder)
            // A card leaving the window is paused, not freed; freeing happens on recycling.
            holder.binding.playerView.player?.playWhenReady = false
        }

        override fun onViewRecycled(holder: VideoHolder) = releaseHolder(holder)

        /** Frees the card's player. */
        fun releaseHolder(holder: VideoHolder) {
            holder.binding.playerView.player?.release()
            holder.binding.playerView.player = null
        }

        /** Adds the cards of a page at the end. */
        fun insertElements(cards: List<FeedCard>, page: Int) {
            // For example, 10 cards plus a page of 5 inserts positions 10 to 14.
            val start = items.size
            items.addAll(cards)
            notifyItemRangeInserted(start, cards.size)
        }
    }

    companion object {
        /** The audio type of feed videos (podcasts are 2). */
        const val AUDIO_TYPE = 1

        /** Loads the feed's next page: the user's languages, their interests first. */
        fun loadMore(videoFeed: VideoFeed) {
            // The country falls back to "in". The last flag marks the first page.
            VideoFeedLoader().getVideoFeeds(
                AppConstants2.userId, AppConstants2.countryCode ?: "in", videoFeed.feedName, AppConstants2.language,
                videoFeed.page, null, true, videoFeed.page == 0, PageCallback(videoFeed)
            )
        }
    }
}
