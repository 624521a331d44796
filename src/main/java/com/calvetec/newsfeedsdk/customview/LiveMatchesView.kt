/*
 * Shows a live cricket matches section. The view inflates its layout, binds it, registers itself
 * as NewsPrefs.cachedFeed, requests the live_matches schedule with a LiveMatchesCallback for this
 * view, and wires the notification switch. onClose then renders whatever cards are cached under
 * "live_matches" in AppConstants.cardsMap: it hides the section or shows or hides View all, and
 * points the socket callback at this view.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.ads.NewsPrefs
import app.ads.SocketManager
import app.feed.AppConstants
import app.feed.adapter.LiveMatchesAdapter
import app.feed.sdk.databinding.LiveMatchesViewBinding
import app.feed.listeners2.OnCloseListener
import app.feed.ui.CricketNotificationToggleListener
import app.feed.ui.LiveMatchesCallback
import app.feed.ui.LiveScoreSocketCallback
import app.feed.cards.FeedCard
import app.repository.CricketApi
import master.feed.news.video.R

class LiveMatchesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), OnCloseListener {

    var liveMatchesAdapter: LiveMatchesAdapter? = null

    var binding: LiveMatchesViewBinding? = null

    init {
        // The layout is inflated without attaching and then added, so the binding below is made
        // from this one child view.
        val view: View = LayoutInflater.from(context).inflate(R.layout.live_matches_view, this, false)
        addView(view)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        // binding is set before setFonts because setFonts reads its title and View all fields.
        binding = LiveMatchesViewBinding.bind(view)
        setFonts(binding?.root)

        NewsPrefs.cachedFeed = this
        CricketApi().getCricketSchedule("live_matches", LiveMatchesCallback(this), 0)

        val switchView: SwitchCompat? = binding?.layoutNoti?.notificationSwitch
        // The switch is set to the stored setting before its listener is attached, so this initial
        // state does not reach CricketNotificationToggleListener.
        switchView?.isChecked = AppConstants.cricketNotificationEnabled

        binding?.layoutNoti?.notificationSwitch?.setOnCheckedChangeListener(CricketNotificationToggleListener.INSTANCE)
    }

    private fun setFonts(rootView: View?) {
        FeedCard.setFontFamily(binding?.liveMatchUpdatesTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.viewAll, R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.podcastBottomTitle), R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.podcastBottomPublisherName), R.font.roboto_regular)
    }

    override fun onClose() {
        // No cached list leaves the view untouched and an empty list hides the whole section. One
        // card hides View all and more than one shows it, with AppConstants.showViewAll kept in
        // step, before the adapter gets the list.
        if (AppConstants.cardsMap["live_matches"] != null) {
            if (AppConstants.cardsMap["live_matches"]!!.isEmpty()) {
                binding?.liveMatchLayout?.visibility = View.GONE
            } else {
                try {
                    // Any exception from assigning the socket callback is printed and ignored, so
                    // the cards are still rendered.
                    SocketManager.socketClientCallback = LiveScoreSocketCallback(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (AppConstants.cardsMap["live_matches"]!!.size == 1) {
                    AppConstants.showViewAll = false
                    binding?.viewAll?.visibility = View.GONE
                } else {
                    AppConstants.showViewAll = true
                    binding?.viewAll?.visibility = View.VISIBLE
                }
                liveMatchesAdapter?.updateItems(AppConstants.cardsMap["live_matches"]!!)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
