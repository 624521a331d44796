/*
 * Shows player rankings as three tabs in a ViewPager2, with a format spinner above them and a
 * native ad. setData stores the data, fills the spinner and builds the tabs. Each spinner
 * selection stores its position and rebuilds all three fragments, the pager adapter and the tab
 * mediator. rankingData must be set before any rebuild, because setupTabsAndAds asserts it is
 * non-null.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.feed.AppConstants2
import app.feed.adapter.RankingPagerAdapter
import app.feed.ui.RankingTabConfigurator
import app.crypto.alert.PlayerRankingFragment
import app.model.PlayerRankingData
import app.feed.cards.FeedCard.Companion.setFontFamily
import app.ads.NativeAdLoader

import master.feed.news.video.R

class PlayerRankingView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs),
    AdapterView.OnItemSelectedListener {

    private var rankingData: PlayerRankingData? = null
    private var rootView: View? = null
    private var adLayout: LinearLayout? = null
    /**
     * The spinner's selected index, passed to every fragment. It starts at 0, the first entry of
     * the list built in setData.
     */
    private var selectedPosition = DEFAULT_POSITION

    init {
        rootView = View.inflate(context, R.layout.layout_player_ranking, this)
        setFontFamily(
            rootView?.findViewById(R.id.playerRankingTitle),
            R.font.roboto_regular
        )
    }

    /**
     * Each call builds the pager from scratch. The fragments get tab index 0, 1 or 2, matching the
     * order of tabTitles, plus the current selectedPosition, so a new spinner choice reaches the
     * tabs only through this full rebuild.
     */
    private fun setupTabsAndAds() {

        val tabs = rootView?.findViewById<TabLayout>(R.id.tab_layout)!!
        val pager = rootView?.findViewById<ViewPager2>(R.id.vpRankings)!!

        val tabTitles = arrayListOf("Batting", "Bowling", "All-Rounders")
        val fragments = arrayListOf<Fragment>(
            PlayerRankingFragment.newInstance(rankingData!!, 0, selectedPosition),
            PlayerRankingFragment.newInstance(rankingData!!, 1, selectedPosition),
            PlayerRankingFragment.newInstance(rankingData!!, 2, selectedPosition)
        )
        // The view may sit in a wrapped context, so the activity is looked up behind the wrapper first
        val activity: FragmentActivity =
            if ((context as ContextWrapper).baseContext is FragmentActivity)
                (context as ContextWrapper).baseContext as FragmentActivity
            else context as FragmentActivity
        // The adapter is bound to the activity found above. The view must sit in a
        // FragmentActivity or in a ContextWrapper whose base context is one; any other context
        // makes the cast throw.
        pager.adapter = RankingPagerAdapter(activity, fragments)
        pager.isUserInputEnabled = true

        // RankingTabConfigurator gets the titles, so each tab label follows the fragment order
        // above.
        TabLayoutMediator(tabs, pager, RankingTabConfigurator(this, tabTitles, pager)).attach()

        // The tabs are already set up here, so an ad lookup or load failure only prints a stack
        // trace.
        try {
            adLayout = rootView?.findViewById(R.id.llAdLayout)
            val upperAdLayout: LinearLayout = rootView!!.findViewById(R.id.upperAdLayout)
            if (AppConstants2.showAds) {
                // One ad platform value loads the ad into upperAdLayout, and any other value uses
                // llAdLayout, so each call fills one of the two slots.
                if (AppConstants2.adPlatform == "CricHouse") {
                    NativeAdLoader.load(
                        upperAdLayout,
                        R.layout.native_ad_feed,
                        AppConstants2.adsModel?.ad_id_player_ranking.toString()
                    )
                } else {
                    NativeAdLoader.load(
                        adLayout!!,
                        R.layout.native_ad_feed,
                        AppConstants2.adsModel?.ad_id_player_ranking.toString()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setData(playerRankingData: PlayerRankingData) {
        rankingData = playerRankingData
        val spinner = rootView?.findViewById<Spinner>(R.id.type)!!
        val stateTypesList =
            arrayListOf("T20s", "ODI", "Test")
        val autoSuggestTypeSpinnerAdapter =
            TypefaceSpinnerAdapter(context, R.layout.list_item_state_covid_tracker, stateTypesList)
        spinner.adapter = autoSuggestTypeSpinnerAdapter
        setupTabsAndAds()
        // The listener is attached only after the first build, by which point rankingData is
        // already assigned for any rebuild it triggers.
        spinner.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        selectedPosition = position
        setupTabsAndAds()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
