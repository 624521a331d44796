package com.calvetec.newsfeedsdk.cricket

import android.app.NotificationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.feed.sdk.fragment.ResultsFragment
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.activity.PWACricketActivity
import com.calvetec.newsfeedsdk.customview.CricketHomeView
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import master.feed.news.video.ui.home.HomeActivity
import com.calvetec.newsfeedsdk.customview.CricketView
import org.robolectric.Robolectric
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 1600dp height gives each RecyclerView room to lay out many rows as children, which the
 * getChildAt clicks and text reads here depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CricketHomeTest : CricketFlow() {

    /** The cricket home's pages: player rankings, team rankings and points table, results, upcoming. */
    @Test
    fun cricketHomeShowsRankingsResultsAndUpcomingMatches() {
        val home = openCricketHome()
        // No tab is clicked first, so the player rankings are the page shown on open; both the
        // header and a ranking value must appear, so layout alone does not pass.
        waitFor("the player rankings") { "Batting" in texts(home) && "854" in texts(home) }

        openTab(home, 1)
        // Tab positions count the four laid-out tab rows: 1 is team rankings, 2 results and 3
        // upcoming. A row starting with "P 3  W 3" shows the points table has loaded beside the
        // team rankings.
        waitFor("the team rankings and the points table") { texts(home).any { it.startsWith("P 3  W 3") } }
        val teams = texts(home)
        assertTrue(teams.toString(), teams.containsAll(listOf("India", "266", "South Africa", "247")))

        openTab(home, 2)
        waitFor("the results") { texts(home).contains("IND won by 20 runs") }

        openTab(home, 3)
        waitFor("the upcoming matches") { texts(home).contains("16 Jun, 7:00 PM") }
        // The upcoming page also holds the live-score notification switch, checked only after its
        // matches have shown.
        assertTrue(texts(home).contains("Live score notification"))
    }

    /** The home binding's cricket home (CricketHomeView): the backend's tabs over their pages; a tab turns to its page. */
    @Test
    fun cricketHomeViewShowsTheBackendsTabs() {
        // The view is created only once the SDK is initialized and holds a cricket entry among its
        // interests.
        waitFor("the feed SDK's interests") { AppConstants2.userInitialized && AppConstants.interestsByKey.containsKey("cricket") }
        lateinit var home: CricketHomeView
        // home is set inside host's factory lambda, so the test keeps the concrete view that host
        // attaches.
        host { CricketHomeView(it, Robolectric.buildAttributeSet().build()).also { view -> home = view } }
        val tabs = home.binding!!.tabsRecycler
        // Each tab row's first text is its title; all five titles must match, in this order.
        waitFor("the tabs") { rows(tabs).map { it.first() } == listOf("Player ranking", "Team ranking", "News", "Results", "Upcoming") }
        // Child 3 is the Results tab, and the pager's current item must move to that same index.
        tabs.getChildAt(3).performClick()
        waitFor("the results") { home.binding!!.feedPager.currentItem == 3 && texts(home).contains("IND won by 20 runs") }
    }

    /**
     * A push whose page is SDK://cricketHome opens home on the cricket home, asked for with the
     * push's post_source; its Results card opens the match's web page.
     */
    @Test
    fun pushedCricketHomeOpensWithItsPostSourceAndItsResultOpensTheMatchPage() {
        waitFor("the feed SDK's interests") { AppConstants2.userInitialized && AppConstants.interestsByKey.containsKey("cricket") }
        val push = Bundle().apply {
            // Every value is put as a string extra; page selects the cricket home and post_source
            // is the value later looked for at the server.
            listOf("notificationType" to "Z", "title" to "Cricket", "message" to "Rankings are in", "page" to "SDK://cricketHome",
                "post_source" to "push-cricket-home").forEach { putString(it.first, it.second) }
        }
        // The service is built through Robolectric and handed the message directly, so no
        // messaging connection is involved.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails if the push posted no notification or more than one; the content intent's
        // saved Intent is what a tap would launch.
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val app = Robolectric.buildActivity(HomeActivity::class.java, opens).setup().get()
        // HomeActivity's cricketHome container must hold a CricketHomeView as its first child.
        val home = (app.cricketHome as ViewGroup).getChildAt(0) as CricketHomeView
        val tabs = home.binding!!.tabsRecycler
        waitFor("the tabs") { rows(tabs).size == 5 }
        // The source is read from the server's record of home requests, so this checks the request
        // the home sent, not the intent's extras.
        assertTrue(homeSources().contains("push-cricket-home"))

        tabs.getChildAt(3).performClick()
        waitFor("the results") { texts(home).contains("IND won by 20 runs") }
        // Exactly one ResultsFragment must be attached; rows runs before getChildAt(0), as before
        // every list click here, so the first card is in place.
        val results = app.supportFragmentManager.fragments.filterIsInstance<ResultsFragment>().single().view as RecyclerView
        rows(results)
        results.getChildAt(0).performClick()
        next(app, PWACricketActivity::class.java)
    }

    /** The post sources the stand-in heard the cricket home asked with. */
    private fun homeSources(): List<*> {
        // Reached by reflection through the system class loader, so the test reads the same
        // StubServer the app's requests reach; shared is static and invoked on null.
        val server = ClassLoader.getSystemClassLoader().loadClass("stub.server.StubServer").getMethod("shared").invoke(null)
        val modules = server.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(server) as List<*>
        // first picks the CricketRoutes module by simple class name and throws if none is
        // registered.
        val cricket = modules.first { it!!.javaClass.simpleName == "CricketRoutes" }!!
        // Callers only test membership, so order and repeats in the returned list do not matter.
        return cricket.javaClass.getMethod("getHomeSources").invoke(cricket) as List<*>
    }

    /** The results ask for their next page as the list nears its end, and add it after the first. */
    @Test
    fun resultsAddTheNextPageNearTheirEnd() {
        val home = openCricketHome()
        openTab(home, 2)
        // fragmentList index 2 matches tab position 2, the results page.
        val results = home.fragmentList[2] as ResultsFragment
        // A pageNumber of at least 2 with more than four items shows a second page was asked for
        // and appended.
        waitFor("the second page") { results.pageNumber >= 2 && results.liveMatchesAdapter!!.itemCount > 4 }
        val shown = rows(results.view as RecyclerView).map { it.last() }
        // Each row's last text is its result; the first four must keep the first page's order, so
        // the second page came after them and did not replace them.
        assertEquals(listOf("IND won by 20 runs", "AUS won by 7 runs", "IND won by 27 runs", "AUS won by 5 wickets"), shown.take(4))
        // Paging then goes on until the adapter holds seven items.
        waitFor("the last page") { results.liveMatchesAdapter!!.itemCount == 7 }
    }
}

/** The cricket flavour's home, hosted as its home page's layout holds it, once the SDK has its user. */
fun CricketFlow.openCricketHome(): CricketView {
    // Waits for both SDK initialization and a stored non-empty JWT_TOKEN, so the home's requests
    // are made for a signed-in user.
    waitFor("the feed SDK's user") { AppConstants2.userInitialized && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
    lateinit var home: CricketView
    // Inflated with no parent, and the layout's root must be a CricketView or the cast throws.
    host { LayoutInflater.from(it).inflate(R.layout.fragment_feed_home_cricket, null).also { view -> home = view as CricketView } }
    return home
}

fun CricketFlow.openTab(home: CricketView, position: Int) {
    val tabs = home.findViewById<RecyclerView>(R.id.rvCricketTabs)
    // Clicking by index is only reliable once all four tab rows exist as children.
    waitFor("the tabs") { rows(tabs).size == 4 }
    tabs.getChildAt(position).performClick()
}
