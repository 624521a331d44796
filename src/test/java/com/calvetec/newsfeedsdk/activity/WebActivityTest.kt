/*
 * Exercises WebActivity's search box, engine filters and recent searches. A search runs when
 * searchInput holds the query and webContainer is clicked; recent() reads the recent list as the
 * text of each child of content after child 0. The tests check the URL the WebView loaded, what
 * recent and the web_search_history pref keep, and, through serverList, the searches the backend
 * recorded.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ads.NewsPrefs
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web search with recent and trending searches. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest : PostFlow() {

    private fun openSearch() = open(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java))

    private fun WebActivity.recent(): List<String> =
        (1 until binding!!.content.childCount).map { (binding!!.content.getChildAt(it) as TextView).text.toString() }

    @Test
    fun searchGoesToTheEngineAndIsKeptAsRecent() {
        val web = openSearch()
        web.binding!!.searchInput.setText("monsoon session")
        web.binding!!.webContainer.performClick()

        assertEquals("https://www.google.com/search?q=monsoon+session", shadowOf(web.binding!!.webView).lastLoadedUrl)
        assertEquals(listOf("monsoon session"), web.recent())
        // The backend records each search as a line ending in a colon, a space and the query, so
        // the match ignores whatever comes before it.
        waitFor("the search on the backend") { serverList("Searches").any { it.endsWith(": monsoon session") } }
    }

    @Test
    fun trendingSearchesOfTheCountrySearchOnATap() {
        val web = openSearch()
        val trends = web.binding!!.tabLayout
        // The trending searches come from the backend, so the wait polls until three are listed.
        waitFor("the trending searches") { trends.childCount == 3 }
        assertEquals("league final", (trends.getChildAt(0) as TextView).text.toString())

        // Picking the Bing filter first makes trend 1, repairable phones, load on bing.com and
        // fill the search box.
        web.binding!!.filterLayout.findViewById<View>(R.id.bingFilter).performClick()
        trends.getChildAt(1).performClick()
        assertEquals("https://www.bing.com/search?q=repairable+phones", shadowOf(web.binding!!.webView).lastLoadedUrl)
        assertEquals("repairable phones", web.binding!!.searchInput.text.toString())
    }

    @Test
    fun recentSearchesAreKeptOnceNewestFirstAndSearchAgain() {
        val first = openSearch()
        for (query in listOf("weather", "cricket score", "weather")) {
            first.binding!!.searchInput.setText(query)
            first.binding!!.webContainer.performClick()
        }
        // A repeated query is kept once and moved to the front: weather, cricket score, weather
        // gives weather, then cricket score.
        assertEquals(listOf("weather", "cricket score"), first.recent())
        repeat(12) {
            first.binding!!.searchInput.setText("query $it")
            first.binding!!.webContainer.performClick()
        }
        // Fourteen distinct searches leave 10 in the list, and the pref holds the newest, query
        // 11.
        assertEquals(10, first.recent().size)
        assertTrue(NewsPrefs.instance!!.getString("web_search_history")!!.contains("query 11"))

        // A new search screen lists them; a tap searches again with its engine, full screen.
        val web = openSearch()
        // A second screen reads the same stored history, so both list the same queries.
        assertEquals(first.recent(), web.recent())
        web.binding!!.content.getChildAt(1).performClick()
        // Tapping the newest entry searches query 11 with Google; this URL keeps the space as it
        // is, unlike a typed search.
        assertEquals("https://www.google.com/search?q=query 11", shadowOf(web.binding!!.webView).lastLoadedUrl)
        // Results take the full screen and hide searchView, and back brings searchView back
        // instead of finishing the activity.
        assertFalse(web.binding!!.searchView.isShown)
        web.onBackPressed()
        assertEquals(View.VISIBLE, web.binding!!.searchView.visibility)
        assertFalse(web.isFinishing)
    }
}
