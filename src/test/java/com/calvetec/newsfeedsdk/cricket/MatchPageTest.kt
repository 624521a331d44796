package com.calvetec.newsfeedsdk.cricket

import android.webkit.CookieManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.sdk.fragment.ResultsFragment
import com.calvetec.newsfeedsdk.activity.PWACricketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MatchPageTest : CricketFlow() {

    /** J42: a finished match's card opens its web page, signed in with the user's token. */
    @Test
    fun resultCardOpensTheMatchWebPage() {
        val home = openCricketHome()
        openTab(home, 2)
        waitFor("the results") { texts(home).contains("IND won by 20 runs") }
        val results = (home.fragmentList[2] as ResultsFragment).view as RecyclerView
        rows(results)
        results.getChildAt(0).performClick()
        val page = next(home.context as android.app.Activity, PWACricketActivity::class.java)

        val url = shadowOf(page.binding!!.webview).lastLoadedUrl
        assertTrue(url, url.startsWith("http://127.0.0.1:8321/cricket/match?filename=ind-eng-t20-2&tab=commentary&language=en"))
        assertEquals("token=" + NewsPrefs.getInstance()!!.getString("JWT_TOKEN"), CookieManager.getInstance().getCookie(url))
    }
}
