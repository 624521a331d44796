package com.calvetec.newsfeedsdk.cricket

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchDetailsTest : CricketFlow() {

    /** J41: a live match's card opens its commentary and scorecard, which follow the live score. */
    @Test
    fun liveMatchCardOpensCommentaryAndScorecardThatFollowTheScore() {
        lateinit var strip: LiveMatchesView
        val feed = host { activity -> LiveMatchesView(activity, null).also { strip = it } }
        waitFor("the live matches") { strip.binding!!.recyclerView.adapter?.itemCount == 2 }
        val list = strip.binding!!.recyclerView
        rows(list)
        list.getChildAt(0).performClick()
        val details = next(feed, DetailsScoreCardActivity::class.java)
        assertEquals("ind-aus-t20-3", details.intent.getStringExtra("filename"))

        val commentary = details.commentaryFragment!!
        waitFor("the commentary") { commentary.commentaryView?.tvTeamA?.text?.isNotEmpty() == true }
        val view = commentary.commentaryView!!
        val shown = texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("LIVE", "1st Inns", "India", "Australia", "Over 12")))
        val overs = view.tvTeamAOvers!!.text.toString()
        waitFor("a live score", 20) { view.tvTeamAOvers!!.text.toString() != overs }
        assertTrue(view.tvTeamAOvers!!.text.endsWith(" ov)"))

        details.binding!!.vpCommentary.currentItem = 1
        waitFor("the scorecard") { details.scorecardFragment!!.scoreCardView?.firstInningsView?.tvTeamScore?.text?.isNotEmpty() == true }
        val card = details.scorecardFragment!!.scoreCardView!!
        assertEquals("India", card.firstInningsView!!.tvTeam!!.text.toString())
        assertTrue(texts(card).containsAll(listOf("BATSMEN", "BOWLER", "FALL OF WICKETS")))
    }
}
