/*
 * Shows a cricket home screen made of a horizontal tab strip above a ViewPager2 of fragments,
 * loaded from a remote cricket home response. The constructor calls initView, which inflates the
 * layout, builds the binding and asks CricketHomeLoader for data using the country code and a
 * language list. On success it picks the tabs card, fills the strip, creates one fragment per
 * recognised tab entry and attaches the pager. A page callback then scrolls the strip to follow
 * the pager. A refresh from the news fragment runs initView again, which replaces binding and
 * starts a new request.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.RankingPagerAdapter
import app.feed.adapter.ScrollAdapter
import app.repository.CricketHomeLoader
import app.feed.databinding.CricketHomeBinding
import app.feed.sdk.fragment.CricketNewsFactory
import app.feed.sdk.fragment.RankingFragment
import app.feed.sdk.fragment.ResultsFragment
import app.feed.sdk.fragment.UpcomingMatchesFragment
import app.feed.ui.CricketHomeTabListener
import app.model.CricketHomeResponse
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import master.feed.news.video.R
import java.util.Locale

class CricketHomeView : RelativeLayout {

    /**
     * Null until initView builds it, then replaced on every refresh; the loader callbacks read it
     * through safe calls.
     */
    var binding: CricketHomeBinding? = null


    /**
     * The same listener instance is handed to every ScrollAdapter this view creates.
     */
    var cardListener: CricketHomeTabListener = CricketHomeTabListener(this)

    /**
     * The only constructor needs attrs, so the view is meant to be inflated from XML; loading
     * starts as soon as it is constructed.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Joins every language id, lowercased, with commas and no trailing comma: ids "EN" and "HI"
     * give "en,hi", and an empty list gives an empty string. The String cast throws if an id is
     * not a String.
     */
    private fun getLanguageQuery(): String {
        var languageQuery = ""
        if (AppConstants2.languages.size > 0) {
            for (i in 0..AppConstants2.languages.size - 1) {
                if (i < (AppConstants2.languages.size - 1)) {
                    languageQuery += (AppConstants2.languages[i].id as String).lowercase(
                        Locale.getDefault()
                    ) + ","
                } else {
                    languageQuery += (AppConstants2.languages[i].id as String).lowercase(
                        Locale.getDefault()
                    )
                }
            }
            languageQuery = languageQuery.toString()
        }
        return languageQuery
    }

    fun initView() {
        // Inflated with attachToRoot false and then added by hand, so each call adds one more
        // child layout to this view.
        val viewInflated: View = LayoutInflater.from(context).inflate(R.layout.cricket_home_view, this, false)
        addView(viewInflated)
        // Each required child is looked up by id; a missing one throws at once with the resource
        // name, before any request is made.
        val progressBar = viewInflated.findViewById<ProgressBar>(R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.pbLoading))
        val tabsRecycler = viewInflated.findViewById<RecyclerView>(R.id.rvCricketTabs)
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.rvCricketTabs))
        val feedPager = viewInflated.findViewById<ViewPager2>(R.id.vpCricketFeed)
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.vpCricketFeed))
        // The root cast requires the layout's root to be a RelativeLayout, otherwise a
        // ClassCastException is thrown.
        binding = CricketHomeBinding(viewInflated as RelativeLayout, progressBar, tabsRecycler, feedPager)
        // Shared by the success callback and the page callback; it stays null when neither card 0
        // nor card 2 is the tabs card.
        var adapter: ScrollAdapter? = null
        // The country code falls back to "in" when unset.
        CricketHomeLoader().getCricketHome(
            AppConstants2.countryCode ?: "in",
            getLanguageQuery(),
            0,
            object : CricketHomeLoader.CricketHomeListener {
                override fun onSuccess(cricketHomeResponse: CricketHomeResponse) {
                    // The spinner is hidden as soon as any response arrives, even when no tabs
                    // card is found.
                    binding?.progressBar?.visibility = View.GONE
                    var arrayList = ArrayList<FeedEntry>()
                    binding?.run {
                        tabsRecycler.run {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            // The tabs card is either the first or the third card
                            if (cricketHomeResponse.cards[0].cardType == AppConstants.TabKeys.TABS.toString().lowercase(Locale.getDefault())) {
                                // The same list drives both the tab strip and the fragment order,
                                // and the cast requires items to be an ArrayList.
                                arrayList = cricketHomeResponse.cards[0].items as ArrayList<FeedEntry>
                                adapter = ScrollAdapter(cricketHomeResponse.cards[0].items, cardListener).also { mAdapter ->
                                    binding?.tabsRecycler?.adapter = mAdapter
                                }
                            } else if (cricketHomeResponse.cards[2].cardType == AppConstants.TabKeys.TABS.toString().lowercase(Locale.getDefault())) {
                                arrayList = cricketHomeResponse.cards[2].items as ArrayList<FeedEntry>
                                adapter = ScrollAdapter(cricketHomeResponse.cards[2].items, cardListener).also { mAdapter ->
                                    binding?.tabsRecycler?.adapter = mAdapter
                                }
                            }
                        }
                    }

                    val fragments = ArrayList<Fragment>()

                    // Used only for its side effect of adding fragments in tab order. An entry
                    // with an unlisted key_id adds no fragment, so page i matches tab i only while
                    // every earlier entry has a listed key.
                    arrayList.map { cricketCategory ->
                        when (cricketCategory.key_id) {
                            "player_ranking" -> {
                                fragments.add(RankingFragment.newInstance(0))
                            }
                            "team_ranking" -> {
                                fragments.add(RankingFragment.newInstance(1))
                            }
                            "cricket_news" -> {
                                // The "cricket" interest must exist, otherwise !! throws; the
                                // fragment also receives every card in the response.
                                fragments.add(
                                    CricketNewsFactory.factory.create(
                                        AppConstants.interestsByKey["cricket"]!!.keyId.toString(),
                                        0,
                                        ArrayList(),
                                        false,
                                        object : NewsFeedList.RefreshListener {
                                            override fun onRefresh() {
                                                // Empties the old inflated layout and reruns
                                                // initView, which adds a newly inflated layout,
                                                // replaces binding and sends a new request.
                                                binding?.root?.removeAllViews()
                                                initView()
                                            }
                                        },
                                        cricketHomeResponse.cards as ArrayList<FeedCard>
                                    )
                                )
                            }
                            "results" -> {
                                fragments.add(ResultsFragment())
                            }
                            "upcoming_matches" -> {
                                fragments.add(UpcomingMatchesFragment())
                            }
                            else -> {}
                        }
                    }

                    binding?.feedPager?.isUserInputEnabled = true
                    // The host activity is the base context when the context wraps a
                    // FragmentActivity, otherwise the context itself. The first cast throws if the
                    // context is not a ContextWrapper.
                    binding?.feedPager?.adapter = RankingPagerAdapter(
                        if ((context as ContextWrapper).baseContext is FragmentActivity) {
                            (context as ContextWrapper).baseContext as FragmentActivity
                        } else {
                            context as FragmentActivity
                        },
                        fragments
                    )
                    // A new callback is registered on each successful load.
                    binding?.feedPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Keep a neighbouring tab visible next to the selected one
                            val scrollAdapter = adapter
                            // With threshold 2 and 6 tabs: position 3 scrolls to 4, position 5
                            // stays at 5, position 1 scrolls to 0 and position 0 stays at 0. The
                            // !! throws if no tabs card set the adapter.
                            if (scrollAdapter!!.threshold <= position){
                                if(scrollAdapter.itemCount > position + 1){
                                    binding?.tabsRecycler?.scrollToPosition(position + 1)
                                } else {
                                    binding?.tabsRecycler?.scrollToPosition(position)
                                }
                            } else {
                                if(position - 1 > -1){
                                    binding?.tabsRecycler?.scrollToPosition(position - 1)
                                } else {
                                    binding?.tabsRecycler?.scrollToPosition(position)
                                }
                            }
                            // Passes the selected page index to the tab adapter after the strip
                            // has scrolled.
                            adapter?.onPageChanged(position)
                        }
                    })
                }
            }

        )
    }
}
