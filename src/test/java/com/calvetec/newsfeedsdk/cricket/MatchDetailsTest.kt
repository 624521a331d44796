/*
 * Robolectric tests open DetailsScoreCardActivity for live and finished matches and check its
 * commentary and scorecard pages. They check live updates from the socket, the share text, and the
 * move between innings and overs. They also check the back step taken when the activity is the
 * task root. Most tests build the activity through open with a filename, a match type and an
 * optional landing page. Each then waits on the fragment views, because their data arrives after
 * setup returns.
 */
package com.calvetec.newsfeedsdk.cricket

import android.widget.TextView
import app.ads.SocketManager

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import master.feed.news.video.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchDetailsTest : CricketFlow() {

    /** A live match's card opens its commentary and scorecard, which follow the live score. */
    @Test
    fun liveMatchCardOpensCommentaryAndScorecardThatFollowTheScore() {
        // homeStrip gives the feed activity and its live strip; the strip's first card is the live
        // match opened.
        val (feed, strip) = homeStrip()
        val list = strip.binding!!.recyclerView
        rows(list)
        list.getChildAt(0).performClick()
        val details = next(feed, DetailsScoreCardActivity::class.java)
        // The card passes the match's filename, the same value the socket score below carries.
        assertEquals("ind-aus-t20-3", details.intent.getStringExtra("filename"))

        val commentary = details.commentaryFragment!!
        // The safe calls keep the wait going while the fragment's view or team text is still
        // absent.
        waitFor("the commentary") { commentary.commentaryView?.tvTeamA?.text?.isNotEmpty() == true }
        val view = commentary.commentaryView!!
        val shown = texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("LIVE", "1st Inns", "India", "Australia")))
        // The live score's ad asks for the unit the SDK names for it.
        assertEquals("House ad for live-score-native", view.llAdLayout3!!.findViewById<TextView>(R.id.ad_body_text).text.toString())
        // A non-null adapter is the signal that the latest over has arrived, so its first row can
        // be read.
        waitFor("the latest over") { view.adapter != null }
        assertTrue(rows(view.rvCommentaryOver!!)[0][0].startsWith("Over "))
        val overs = view.tvTeamAOvers!!.text.toString()
        // The overs text is saved first and must then change, showing a live update reached the
        // view.
        waitFor("a live score", 20) { view.tvTeamAOvers!!.text.toString() != overs }
        assertTrue(view.tvTeamAOvers!!.text.endsWith(" ov)"))
        // A score the socket got before its connect comes after the event's name.
        val score = """{"data":{"filename":"ind-aus-t20-3","Equation":"","Innings":{"First":{"Runs":"99","Wickets":"9","Overs":"19.5"}}}}"""
        // Each listener on the live-score event is called directly with the event name first and
        // the JSON after it, as a delivery that came before connect would be.
        SocketManager.socket!!.listeners(SocketManager.LIVE_SCORE_EVENT).forEach { it.call(SocketManager.LIVE_SCORE_EVENT, score) }
        // Runs 99 and Wickets 9 must already show as "99/9" right after the listeners run, with no
        // wait.
        assertEquals("99/9", view.tvTeamAScore!!.text.toString())

        // Page 1 of the pager is the scorecard.
        details.binding!!.vpCommentary.currentItem = 1
        waitFor("the scorecard") { details.scorecardFragment!!.scoreCardView?.firstInningsView?.tvTeamScore?.text?.isNotEmpty() == true }
        val card = details.scorecardFragment!!.scoreCardView!!
        assertEquals("India", card.firstInningsView!!.tvTeam!!.text.toString())
        assertTrue(texts(card).containsAll(listOf("BATSMEN", "BOWLER", "FALL OF WICKETS")))
    }

    /** A finished match opened on its scorecard: the result, the player of the match, and its share link. */
    @Test
    fun finishedMatchShowsItsResultAndSharesItsLink() {
        waitFor("the feed SDK's start") { app.feed.AppConstants2.appName != null }
        // The "scorecard" landing page must open the pager on page 1, checked next.
        val details = open("ind-eng-t20-2", "past_matches", "scorecard")
        assertEquals(1, details.binding!!.vpCommentary.currentItem)
        waitFor("the scorecard") { details.scorecardFragment!!.scoreCardView?.secondInningsView?.tvTeamScore?.text?.isNotEmpty() == true }
        val card = details.scorecardFragment!!.scoreCardView!!
        assertEquals("IND won by 20 runs", card.tvMatchEquation!!.text.toString())
        assertEquals(listOf("India", "England"), listOf(card.firstInningsView!!.tvTeam!!.text, card.secondInningsView!!.tvTeam!!.text).map { it.toString() })

        details.binding!!.vpCommentary.currentItem = 0
        waitFor("the commentary") { details.commentaryFragment!!.commentaryView?.tvTeamA?.text?.isNotEmpty() == true }
        val shown = texts(details.commentaryFragment!!.commentaryView!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("COMPLETED", "IND won by 20 runs", "Player of the Match")))

        details.binding!!.share.performClick()
        val chooser = nextStarted(details)!!
        val text = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        // The shared text must be a link on the local server's /link/ path, then whitespace, then
        // a line ending in the app's package id.
        assertTrue(text, text.matches(Regex("http://127\\.0\\.0\\.1:\\d+/link/\\w+\\s+Read more news on Master Feed app: .*id=master\\.feed\\.news\\.video")))
    }

    /** An innings tab loads that innings' last over; an earlier over loads its balls when tapped. */
    @Test
    fun inningsTabsAndOversLoadTheirCommentary() {
        // With no landing page the activity opens on the commentary.
        val details = open("ind-eng-t20-2", "past_matches", null)
        waitFor("the commentary") { details.commentaryFragment!!.commentaryView?.adapter != null }
        val view = details.commentaryFragment!!.commentaryView!!
        // The finished match's newest over comes from the second innings, so that innings is shown
        // first.
        assertEquals(2, view.oversList[0].innings)

        val tabs = view.findViewById<androidx.recyclerview.widget.RecyclerView>(master.feed.news.video.R.id.rvCommentaryTabs)
        assertEquals(listOf(listOf("1st Inns"), listOf("2nd Inns")), rows(tabs))
        tabs.getChildAt(0).performClick()
        // Both conditions must hold, so the first innings' overs have fully replaced the second's
        // in the list's own adapter.
        waitFor("the first innings") { view.oversList.firstOrNull()?.innings == 1 && view.rvCommentaryOver!!.adapter === view.adapter }
        assertEquals(19, view.oversList[0].over)
        // The first innings lists 20 overs with over 19 at the top.
        assertEquals(20, view.oversList.size)

        val overs = view.rvCommentaryOver!!
        rows(overs)
        // An earlier over starts with no balls loaded; tapping its row loads them for that row
        // only.
        assertEquals(null, view.oversList[1].commentaryDatum)
        overs.getChildAt(1).performClick()
        waitFor("the over's balls") { view.oversList[1].commentaryDatum != null }
        rows(overs)
        // Once the balls have loaded the row is tapped again, and it must then show both its over
        // header and a ball's text.
        overs.getChildAt(1).performClick()
        rows(overs)
        assertTrue(texts(overs.getChildAt(1)).toString(), texts(overs.getChildAt(1)).containsAll(listOf("Over 19", "18.1")))
    }

    /** Opened on its own (from the live-score notification), back goes to the app's first screen. */
    @Test
    fun matchOpenedOnItsOwnGoesBackToTheApp() {
        waitFor("the feed SDK's start") { app.feed.AppConstants2.mainActivityClassName != null }
        val details = open("ind-aus-t20-3", "live_matches", null)
        // As task root the activity has nothing under it, as when opened from the notification, so
        // back must start the app.
        org.robolectric.Shadows.shadowOf(details).setIsTaskRoot(true)
        details.onBackPressed()
        val back = nextStarted(details)!!
        // Back starts the splash screen with cricket as its interests and fromLiveMatch set.
        assertEquals("master.feed.news.video.ui.splash.SplashActivity", back.component!!.className)
        assertEquals("cricket", back.getStringExtra("interests"))
        assertTrue(back.getBooleanExtra("fromLiveMatch", false))
    }

    /**
     * Builds the intent as a card would, with filename, matchType and a fixed post_source;
     * landing_page is added only when given.
     */
    private fun open(file: String, matchType: String, landingPage: String?): DetailsScoreCardActivity {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailsScoreCardActivity::class.java)
            .putExtra("filename", file).putExtra("matchType", matchType).putExtra("post_source", "test")
        if (landingPage != null) intent.putExtra("landing_page", landingPage)
        return org.robolectric.Robolectric.buildActivity(DetailsScoreCardActivity::class.java, intent).setup().get()
    }
}
