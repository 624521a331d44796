/*
 * Robolectric tests check PWACricketActivity, the web page for a finished match. A result card
 * opens it with a URL carrying the match's filename and a token cookie. When offline it shows a
 * no-internet view and nothing is cached, and refresh loads the page once back online. A reopened
 * page reuses the web view kept in AppConstants.webViewCache under its filename. Pages are built
 * through open, which sets the base match link, filename and post_source.
 */
package com.calvetec.newsfeedsdk.cricket

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.CookieManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.sdk.fragment.ResultsFragment
import com.calvetec.newsfeedsdk.activity.PWACricketActivity
import master.feed.news.video.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MatchPageTest : CricketFlow() {

    /** A finished match's card opens its web page, signed in with the user's token. */
    @Test
    fun resultCardOpensTheMatchWebPage() {
        val home = openCricketHome()
        openTab(home, 2)
        waitFor("the results") { texts(home).contains("IND won by 20 runs") }
        val results = (home.fragmentList[2] as ResultsFragment).view as RecyclerView
        rows(results)
        results.getChildAt(0).performClick()
        // home.context is the hosting Activity, whose next started activity must be the match
        // page.
        val page = next(home.context as android.app.Activity, PWACricketActivity::class.java)

        val url = shadowOf(page.binding!!.webview).lastLoadedUrl
        // The URL must start with the match path, filename, commentary tab and English language;
        // more parameters may follow.
        assertTrue(url, url.startsWith(BuildConfig.BASE_URL + "cricket/match?filename=ind-eng-t20-2&tab=commentary&language=en"))
        // The page's cookie for this URL must be the stored JWT as token.
        assertEquals("token=" + NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), CookieManager.getInstance().getCookie(url))
    }

    /** Offline the page shows "no internet" and is not kept; refresh loads it once online. */
    @Test
    fun offlinePageShowsNoInternetUntilRefreshedOnline() {
        // The current network info is kept so it can be put back after the offline part.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network means offline when the page is created.
        connectivity.setActiveNetworkInfo(null)
        val page = open("ind-eng-t20-2")
        val binding = page.binding!!
        assertEquals(View.VISIBLE, binding.noInternet.visibility)
        assertEquals(View.GONE, binding.webview.visibility)
        assertNull(shadowOf(binding.webview).lastLoadedUrl)
        // An offline page must not be cached under its filename, so a later open does not reuse an
        // empty view.
        assertFalse(AppConstants.webViewCache.containsKey("ind-eng-t20-2"))

        connectivity.setActiveNetworkInfo(online)
        // Once online again, refresh must hide the no-internet view and load currentUrl.
        binding.refresh.performClick()
        assertEquals(View.GONE, binding.noInternet.visibility)
        assertEquals(page.currentUrl, shadowOf(binding.webview).lastLoadedUrl)
    }

    /** A page opened again shows the web view already loaded; opened on its own, back goes to the app. */
    @Test
    fun reopenedPageReusesItsWebViewAndGoesBackToTheApp() {
        waitFor("the feed SDK's start") { AppConstants2.mainActivityClassName != null }
        val first = open("ind-eng-t20-2")
        val loaded = first.binding!!.webview
        // The first open keeps its web view in the shared cache, keyed by filename.
        assertSame(loaded, AppConstants.webViewCache["ind-eng-t20-2"])

        val again = open("ind-eng-t20-2")
        assertTrue(again.restoredFromCache)
        // The reopened page takes the cached web view into its container, while its own layout's
        // web view stays hidden.
        assertSame(loaded, again.webView)
        assertSame(again.binding!!.container, loaded.parent)
        assertEquals(View.GONE, again.binding!!.webview.visibility)

        // As task root, back must start the splash screen with fromSticky as the string "true".
        shadowOf(again).setIsTaskRoot(true)
        again.onBackPressed()
        val back = nextStarted(again)!!
        assertEquals("master.feed.news.video.ui.splash.SplashActivity", back.component!!.className)
        assertEquals("true", back.getStringExtra("fromSticky"))
    }

    /**
     * Builds the intent with the base match link, the filename and a fixed post_source.
     */
    private fun open(file: String): PWACricketActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PWACricketActivity::class.java)
            .putExtra("link", BuildConfig.BASE_URL + "cricket/match").putExtra("filename", file).putExtra("post_source", "test")
        return Robolectric.buildActivity(PWACricketActivity::class.java, intent).setup().get()
    }
}
