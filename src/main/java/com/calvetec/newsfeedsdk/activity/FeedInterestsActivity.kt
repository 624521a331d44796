/*
 * Shows every interest in a two-column grid with the user's current picks pre-ticked, and passes
 * the ticked ones to the ad manager. AppConstants2.interests names the picks by keyId, while
 * AppConstants.interestsByKey holds the full set whose entries get flagged. The adapter built from
 * that set goes to the proceed listener and is later read back from the RecyclerView by
 * setLanguagesAndInterests. binding stays null until onCreate runs, so nothing else may be called
 * first.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.InterestGridAdapter
import app.feed.databinding.ActivityFeedInterestsBinding
import app.feed.listeners.InterestsBackListener
import app.feed.listeners.InterestsProceedListener
import app.model.Interest
import app.feed.cards.FeedCard
import master.feed.news.video.R

class FeedInterestsActivity : AppCompatActivity() {
    var binding: ActivityFeedInterestsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_feed_interests, null, false)
        binding = ActivityFeedInterestsBinding.bind(root)
        setContentView(root)
        binding!!.pbLoading.visibility = View.GONE
        FeedCard.setFontFamily(binding?.tvTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.tvSubTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.btnProceed, R.font.roboto_regular)
        val selectedInterestIds: ArrayList<String> = ArrayList()
        val interestMap = AppConstants.interestsByKey
        // Mark the interests the user already picked as selected in the full list
        AppConstants2.interests.forEach {
            // Only picks whose keyId exists in the full map are flagged, and the rest are skipped.
            // The flag is set on the map's own Interest objects, so it stays set in the shared map
            // after this screen closes.
            if (interestMap[it.keyId] != null) {
                interestMap[it.keyId]?.isSelected = true
            }
        }
        // This copies references, not objects, so ticking an item in the adapter changes the same
        // Interest held by the map.
        val interestList = ArrayList<Interest>(interestMap.values)
        val adapter = InterestGridAdapter(interestList)
        val manager = GridLayoutManager(this, 2)
        binding!!.rvInterests.layoutManager = manager
        binding!!.rvInterests.adapter = adapter
        binding!!.rvInterests.itemAnimator = null
        setListeners(adapter)
    }

    private fun setListeners(adapter: InterestGridAdapter) {
        binding!!.ivBack.setOnClickListener(InterestsBackListener(this))
        val pbLoader = findViewById<ProgressBar>(R.id.pbLoader)
        val btnProceed = findViewById<AppCompatButton>(R.id.btnProceed)
        btnProceed.setOnClickListener(InterestsProceedListener(adapter, this, btnProceed, pbLoader))
    }

    /**
     * Makes the interests picked on this screen the feed's, once the server has saved them.
     */
    fun setLanguagesAndInterests() {
        val adapter = binding?.rvInterests?.adapter as? InterestGridAdapter ?: return
        // Nothing is saved if the RecyclerView holds no InterestGridAdapter. The saved copies have
        // isSelected cleared, so the list carries no selection flag.
        AppConstants2.adManager.saveInterests(ArrayList(adapter.interestList.filter { it.isSelected }.map { it.copy(isSelected = false) }))
    }

    companion object {
        const val defaultIndex = 0
    }
}
