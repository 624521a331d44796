/*
 * Building the view waits on the SDK's user flag: it runs initView right away or registers a
 * listener with this view. initView lays out the horizontal live-match list, a tab strip and a
 * pager whose four pages follow the tabs in order, then requests the live-match schedule.
 * setCricketSchedule takes the schedule reply, fills the live list, shares the cards in
 * AppConstants.cardsMap and hooks live scores in.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.SocketManager
import app.crypto.alert.LiveScoreCallback
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.LiveMatchesAdapter
import app.feed.adapter.RankingPagerAdapter
import app.feed.adapter.TabAdapter
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.sdk.fragment.RankingFragment
import app.feed.sdk.fragment.ResultsFragment
import app.feed.sdk.fragment.UpcomingMatchesFragment
import app.feed.ui.CricketInitListener
import app.feed.ui.CricketTabListener
import app.feed.ui.CricketViewCallback
import app.model.CricketScheduleResponse
import app.repository.CricketApi
import master.feed.news.video.R
import java.util.Locale

/**
 * The cricket flavour's home: the live matches, taking live scores, over a tab strip and a pager
 * of the cricket pages. It is built once the feed SDK has its user.
 */
class CricketView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Replaced by a new adapter each time a schedule arrives.
     */
    var liveMatchesAdapter: LiveMatchesAdapter? = null
    var vpCricketFeed: ViewPager2? = null
    /**
     * Replaced in initView. Its order must match the four tab labels, since a tab's position picks
     * the page.
     */
    var fragmentList = ArrayList<Fragment>()
    private var rvLiveMatches: RecyclerView? = null

    init {
        orientation = VERTICAL
        // Without the user yet, the view registers CricketInitListener with itself instead of
        // building now.
        if (AppConstants2.userInitialized) initView() else AppConstants2.listeners.add(CricketInitListener(this))
    }

    fun initView() {
        val view = inflate(context, R.layout.cricket_view, this)
        rvLiveMatches = view.findViewById<RecyclerView>(R.id.rvLiveMatches).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        vpCricketFeed = view.findViewById(R.id.vpCricketFeed)
        val tabs = listOf(R.string.player_rankings, R.string.team_rankings, R.string.results, R.string.upcoming)
            .mapIndexed { i, label -> FeedEntry(_id = context.getString(label), isTabSelected = i == 0) }
        fragmentList = arrayListOf(RankingFragment.newInstance(0), RankingFragment.newInstance(1), ResultsFragment(), UpcomingMatchesFragment())
        view.findViewById<RecyclerView>(R.id.rvCricketTabs).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = TabAdapter(tabs, CricketTabListener(this@CricketView))
        }
        // Unwraps only one ContextWrapper layer; any other context makes the cast throw.
        val activity = (context as? FragmentActivity) ?: (context as ContextWrapper).baseContext as FragmentActivity
        vpCricketFeed?.adapter = RankingPagerAdapter(activity, fragmentList)
        // The reply goes to CricketViewCallback with this view.
        CricketApi().getCricketSchedule("live_matches", CricketViewCallback(this), 0)
    }

    /** Shows the live matches and merges the live scores into them. */
    fun setCricketSchedule(cricketScheduleResponse: CricketScheduleResponse) {
        // Every live card is given the lowercased name of the CRICKET_MATCHES_LIVE key as its card
        // type.
        val live = AppConstants.FeedCacheKeys.CRICKET_MATCHES_LIVE.toString().lowercase(Locale.ROOT)
        val cards = ArrayList(cricketScheduleResponse.cards)
        cards.forEach { it.cardType = live }
        // The list is copied first, so the shared map and the adapter hold this copy, not the
        // reply's list.
        AppConstants.cardsMap["live_matches"] = cards
        liveMatchesAdapter = LiveMatchesAdapter(cards, null, "live_matches")
        rvLiveMatches?.adapter = liveMatchesAdapter
        // Live scores are hooked in only when there is at least one live match, replacing any
        // earlier socket callback.
        if (cards.isNotEmpty()) SocketManager.socketClientCallback = LiveScoreCallback(this)
    }
}
