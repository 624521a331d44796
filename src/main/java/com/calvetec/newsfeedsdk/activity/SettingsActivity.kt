package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.NewsPrefs
import app.ads.StickyNotificationStarter
import app.feed.adapter.FragmentListAdapter
import app.feed.databinding.ActivitySettingsBinding
import app.feed.listeners.SettingsBackClickListener
import app.feed.listeners.SettingsStopServiceClickListener
import app.feed.listeners.SettingsTabConfigurator
import app.feed.listeners.SettingsToggleClickListener
import app.feed.listeners2.OnFeedEventListener
import app.feed.sdk.fragment.StickyIconsFragment
import app.model.FeedPost
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import master.feed.news.video.R

/**
 * The sticky notification's settings: the switch turns the notification off (or back on), the
 * close button stops it and leaves, and the pages pick the icons it shows and the sticker it
 * shows them on. While open it hears every pick (NewsPrefs.cachedConfig).
 */
class SettingsActivity : AppCompatActivity(), OnFeedEventListener {

    var binding: ActivitySettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val newsPrefs = NewsPrefs.getInstance()
        newsPrefs?.init(this@SettingsActivity)
        // The switch reads "turn off", so it shows "on" while the notification is off.
        binding!!.toggleSwitch.setImageResource(
            if (newsPrefs!!.getBoolean("is_sticky_service_on")) R.drawable.ic_switch_off else R.drawable.ic_switch_on
        )
        binding!!.toggleSwitch.setOnClickListener(SettingsToggleClickListener(this, newsPrefs))
        binding!!.closeButton.setOnClickListener(SettingsStopServiceClickListener(this))
        binding!!.backButton.setOnClickListener(SettingsBackClickListener(this))
        // Two pages of one fragment, in the same order as the titles below: icons, then stickers.
        val pages = arrayListOf<Fragment>(StickyIconsFragment.newInstance(StickyIconsFragment.ICONS), StickyIconsFragment.newInstance(StickyIconsFragment.STICKERS))
        binding!!.settingsPager.adapter = FragmentListAdapter(this, pages)
        val titles = arrayListOf(getString(R.string.sticky_icons), getString(R.string.sticky_stickers))
        TabLayoutMediator(binding!!.settingsTabs, binding!!.settingsPager, SettingsTabConfigurator(titles, this)).attach()
        // Picks made on the pages arrive here while this activity is registered.
        NewsPrefs.cachedConfig = this
    }

    override fun onDestroy() {
        // Cleared only if still this one, so a newer SettingsActivity stays registered.
        if (NewsPrefs.cachedConfig === this) NewsPrefs.cachedConfig = null
        super.onDestroy()
    }

    /** An icon picked or unpicked: the notification shows the picked ones, in the order picked. */
    override fun onFeedLoaded(posts: FeedPost) {
        val prefs = NewsPrefs.getInstance()!!
        // Any entry with the same iconName is dropped, and the icon is appended if picked. So [a,
        // b] plus c gives [a, b, c], and then unpicking a gives [b, c].
        val icons = StickyNotificationService.pickedIcons(prefs).filter { it.iconName != posts.iconName } + listOfNotNull(posts.takeIf { it.isSelected })
        prefs.putString(StickyNotificationService.ICONS_KEY, Gson().toJson(icons))
        showPicks()
    }

    /** A sticker picked, in place of the one before, or unpicked. */
    override fun onFeedUpdated(posts: FeedPost) {
        // Only one sticker is kept; unpicking stores "".
        NewsPrefs.getInstance()!!.putString(StickyNotificationService.STICKER_KEY, if (posts.isSelected) Gson().toJson(posts) else "")
        showPicks()
    }

    /** Shows the notification again with the picks, when it is on. */
    private fun showPicks() {
        // While the notification is off, the picks are only saved and show when it is next
        // started.
        if (NewsPrefs.getInstance()!!.getBoolean("is_sticky_service_on")) StickyNotificationStarter(this).run()
    }

    fun trackEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        // The action is the parameter's name and the label its value; the category is the event's
        // name.
        bundle.putString(action, label)
        FirebaseAnalytics.getInstance(this).logEvent(category, bundle)
    }
}
