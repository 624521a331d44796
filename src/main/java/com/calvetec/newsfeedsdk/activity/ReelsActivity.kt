package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.AudioFocusHelper
import app.feed.AppConstants
import app.feed.adapter.PlayerPlaybackCallback
import app.feed.cards.FeedCard
import app.feed.listeners.ReelsRefreshRunnable
import app.feed.listeners.ReelsScrollListener
import com.calvetec.newsfeedsdk.customview.VideoFeed
import master.feed.news.video.R

/**
 * Reels: short videos one a screen, paged from the backend by ReelsScrollListener. It opens on the
 * reel at "position" among the reels the feed has shown (AppConstants.cardsMap["reels"]), else
 * loads the first page; paging from the first page adds only reels not shown yet. "interest"
 * keeps the reels of one topic. The reel in view plays.
 */
class ReelsActivity : AppCompatActivity() {

    var adapter: VideoFeed.VideoAdapter? = null
    var currentItems = ArrayList<FeedCard>()
    var page = 0
    var nextUrl: String? = null
    var lastTimestamp = 0L

    /** The requests of the pages before the last, kept for their cards' impressions. */
    val pageRequests = ArrayList<AppConstants.ApiInfo>()
    var currentIndex = 0
    private val holders = HashMap<Int, VideoFeed.VideoAdapter.VideoHolder>()
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reels)
        findViewById<TextView>(R.id.reelsBack).setOnClickListener { finish() }
        // These are global feed settings; the topic is "" when no interest is given.
        AppConstants.feedSource = "reels"
        AppConstants.feedTopic = intent.getStringExtra("interest") ?: ""
        // Creates an empty "reels" list when there is none. currentItems is a copy, so changes
        // here never reach the cached list.
        val cached = AppConstants.cardsMap.getOrPut("reels") { ArrayList() }
        currentItems = ArrayList(cached)
        val layoutManager = LinearLayoutManager(this)
        // The adapter gets holders; play() finds a reel's holder by its position in this map.
        adapter = VideoFeed.VideoAdapter(currentItems, null, holders)
        recyclerView = findViewById<RecyclerView>(R.id.rvReels).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // Snaps so that one reel fills the screen after each fling.
            PagerSnapHelper().attachToRecyclerView(it)
            it.addOnScrollListener(ReelsScrollListener(this, layoutManager))
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // NO_POSITION while no reel is fully in view; playback only switches when
                        // the reel that settled differs from the current one.
                        val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (shown != RecyclerView.NO_POSITION && shown != currentIndex) play(shown)
                    }
                }
            })
        }
        // The current reel plays as soon as its card is in the window.
        recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Only while resumed, so a card attached in the background starts nothing.
                if (recyclerView?.getChildAdapterPosition(view) == currentIndex &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) play(currentIndex)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        if (currentItems.isEmpty()) {
            // Nothing cached: the first page is loaded and currentIndex stays 0.
            ReelsScrollListener(this, layoutManager).onLoadMore(0)
        } else {
            // Clamped into the list: with 5 reels, position 9 gives 4 and -1 gives 0. The list is
            // not empty here, so the upper bound is at least 0.
            currentIndex = intent.getIntExtra("position", 0).coerceIn(0, currentItems.size - 1)
            recyclerView?.scrollToPosition(currentIndex)
        }
    }

    /** Keeps the request of the page shown before the next one arrives. */
    fun updatePage(url: String?, timestamp: Long) {
        if (url != null) pageRequests.add(AppConstants.ApiInfo(url, timestamp))
    }

    /** Shows items (their counts may have changed elsewhere); notify redraws every card. */
    fun refreshItems(items: ArrayList<FeedCard>, notify: Boolean) {
        // When items is currentItems itself, clearing it first would empty both.
        if (items !== currentItems) {
            currentItems.clear()
            currentItems.addAll(items)
        }
        if (notify) adapter?.notifyDataSetChanged()
    }

    /** Plays the reel at position, once the sound is granted; the reel before it stops. */
    fun play(position: Int) {
        // The reel before stops first. currentIndex moves even when the new holder is missing, so
        // the attach listener plays it once its card appears.
        holders[currentIndex]?.binding?.playerView?.player?.playWhenReady = false
        currentIndex = position
        val holder = holders[position] ?: return
        // The id is the first item's postId; it is null when there is no card at position.
        AudioFocusHelper.start(this, "reels", VideoFeed.AUDIO_TYPE, currentItems.getOrNull(position)?.items?.firstOrNull()?.postId,
            PlayerPlaybackCallback(holder.binding.playerView))
    }

    override fun onRestart() {
        super.onRestart()
        // Posted, so the refresh runs after the restart finishes.
        Handler(Looper.getMainLooper()).post(ReelsRefreshRunnable(this))
    }

    override fun onResume() {
        super.onResume()
        // With no holders yet, playback is left to the attach listener.
        if (holders.isNotEmpty()) play(currentIndex)
    }

    override fun onPause() {
        super.onPause()
        holders[currentIndex]?.binding?.playerView?.player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // A copy is walked, so holders may change while each one is released.
        holders.values.toList().forEach { adapter?.releaseHolder(it) }
    }
}
