package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.NewsPrefs
import app.feed.databinding.ActivitySettingsBinding
import app.feed.listeners.SettingsBackClickListener
import app.feed.listeners.SettingsStopServiceClickListener
import app.feed.listeners.SettingsToggleClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import master.feed.news.video.R

/**
 * The sticky notification's settings: the switch turns the notification off (or back on), and
 * the close button stops it and leaves.
 */
class SettingsActivity : AppCompatActivity() {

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
    }

    fun trackEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        bundle.putString(action, label)
        FirebaseAnalytics.getInstance(this).logEvent(category, bundle)
    }
}
