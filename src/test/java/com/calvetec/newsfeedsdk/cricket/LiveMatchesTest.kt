package com.calvetec.newsfeedsdk.cricket

import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveMatchesTest : CricketFlow() {

    /** J40: the feed's live strip, "View all" to the matches list, and live scores arriving there. */
    @Test
    fun liveStripOpensTheMatchesListWhichTakesLiveScores() {
        lateinit var strip: LiveMatchesView
        val feed = host { activity -> LiveMatchesView(activity, null).also { strip = it } }
        waitFor("the live matches") { strip.binding!!.recyclerView.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, strip.binding!!.viewAll.visibility)
        val cards = rows(strip.binding!!.recyclerView)
        assertTrue(cards.toString(), cards.any { "IND" in it && "AUS" in it })

        strip.binding!!.viewAll.performClick()
        val matches = next(feed, MatchesActivity::class.java)
        val list = matches.binding!!.recyclerView
        val before = rows(list).flatten()
        waitFor("a live score", 20) { rows(list).flatten() != before }
        assertNotEquals(before, rows(list).flatten())
    }
}
