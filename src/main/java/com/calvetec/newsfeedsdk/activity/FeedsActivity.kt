package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.LiveMatchesAdapter
import app.feed.databinding.ActivityFeedsBinding
import app.feed.listeners.FeedsFirstLoadCallback
import app.feed.listeners.FeedsScrollListener
import app.repository.VideoFeedLoader

/**
 * The posts of a hashtag ("tag", with "feed_type" "explore_trends", as HashtagClickListener opens
 * it) or of an interest ("interest"), paged from the backend as the list scrolls.
 */
class FeedsActivity : AppCompatActivity() {

    var binding: ActivityFeedsBinding? = null
    var adapter: LiveMatchesAdapter? = null
    var categoryId = ""
    var sourceType: String? = null
    var tags: String? = null
    var pageNumber = 0
    var feedUrl: String? = null
    var feedTimestamp = 0L

    /** The requests of the pages before the last, kept for their posts' impressions. */
    val pageRequests = ArrayList<AppConstants.ApiInfo>()

    /** The list's layout manager; the list pages through it. */
    var layoutManager: LinearLayoutManager? = null
        set(value) {
            // Any old scroll listener is dropped so only one listener pages the list. Before
            // binding exists, nothing is attached.
            field = value
            binding?.recyclerView?.clearOnScrollListeners()
            if (value != null) binding?.recyclerView?.addOnScrollListener(FeedsScrollListener(this, value))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val tag = intent.getStringExtra("tag")
        // A tag wins over an interest. With neither extra the category is "".
        categoryId = tag ?: intent.getStringExtra("interest") ?: ""
        sourceType = intent.getStringExtra("post_source")
        // Kept in AppConstants, so every reader of feedType sees this screen's type.
        AppConstants.feedType = intent.getStringExtra("feed_type")
        // The interest's label if it is known, else its raw id.
        binding?.feedTitle?.text = if (tag != null) "#$tag" else AppConstants.interestsByKey[categoryId]?.label ?: categoryId
        binding?.backButton?.setOnClickListener { finish() }
        tags = AppConstants2.language
        // The first page comes through FeedsFirstLoadCallback; the list pages on from the second.
        pageNumber = 1
        // Page 0 with continueFeed on: the type's other posts follow once the category's run out.
        // No need-to-know posts are asked for.
        VideoFeedLoader().getVideoFeeds(
            AppConstants2.userId, AppConstants2.countryCode ?: "in", AppConstants.feedType, tags, 0, categoryId,
            true, false, FeedsFirstLoadCallback(this)
        )
    }

    /** Keeps the request of the page shown before the next one arrives. */
    fun updateFeedState(url: String?, timestamp: Long) {
        // A page without a url is not recorded.
        if (url != null) pageRequests.add(AppConstants.ApiInfo(url, timestamp))
    }
}
