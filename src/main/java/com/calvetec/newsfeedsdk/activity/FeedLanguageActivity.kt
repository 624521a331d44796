/*
 * Shows every language in a two-column grid with the user's current picks pre-ticked, and passes
 * the ticked ones to the ad manager. AppConstants2.languages lists the picks, and
 * AppConstants.languageMap holds the full set. The adapter built from that map's values goes to
 * the proceed listener and is later read back from the RecyclerView by setLanguagesAndInterests.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.LanguageAdapter
import app.feed.databinding.ActivityFeedLanguageBinding
import app.feed.listeners.LanguageBackListener
import app.feed.listeners.LanguageSelectListener
import app.model.Language
import app.feed.cards.FeedCard
import master.feed.news.video.R
import java.util.Locale

class FeedLanguageActivity : AppCompatActivity() {
    var binding: ActivityFeedLanguageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_feed_language, null, false)
        binding = ActivityFeedLanguageBinding.bind(root)
        setContentView(root)
        FeedCard.setFontFamily(binding?.tvTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.tvSubTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.btnProceed, R.font.roboto_regular)
        binding!!.pbLoading.visibility = View.GONE
        val languages = AppConstants2.languages
        val languageMap = AppConstants.languageMap
        // Mark the languages the user already picked as selected in the full list
        languages.forEach {
            // Matching uses the lowercased id, so a pick with id "EN" ticks the entry keyed "en",
            // and a map key with capitals never matches. The flag stays set on the shared map's
            // objects.
            if (languageMap[it.id.lowercase(Locale.getDefault())] != null) {
                languageMap[it.id.lowercase(Locale.getDefault())]?.isSelected = true
            }
        }
        val languageList = ArrayList<Language>(languageMap.values)
        val adapter = LanguageAdapter(languageList)
        binding!!.rvLanguages.layoutManager = GridLayoutManager(this, 2)
        binding!!.rvLanguages.adapter = adapter
        setListeners(adapter)
    }

    private fun setListeners(adapter: LanguageAdapter) {
        binding!!.btnProceed.setOnClickListener(LanguageSelectListener(adapter, this))
        binding!!.ivBack.setOnClickListener(LanguageBackListener(this))
    }

    /**
     * Makes the languages picked on this screen the feed's, once the server has saved them.
     */
    fun setLanguagesAndInterests() {
        val adapter = binding?.rvLanguages?.adapter as? LanguageAdapter ?: return
        // Returns without saving if the RecyclerView holds no LanguageAdapter. The saved copies
        // have isSelected cleared.
        AppConstants2.adManager.saveSelectedLanguages(ArrayList(adapter.languageList.filter { it.isSelected }.map { it.copy(isSelected = false) }))
    }

    companion object {
        const val defaultIndex = 0
    }
}
