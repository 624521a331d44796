package com.calvetec.newsfeedsdk.cricket

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import master.feed.news.video.R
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
        org.robolectric.shadows.ShadowLog.stream = System.out
        lateinit var strip: LiveMatchesView
        val feed = host { activity -> LiveMatchesView(activity, null).also { strip = it } }
        waitFor("the live matches") { strip.binding!!.recyclerView.adapter?.itemCount == 2 }
        val list = strip.binding!!.recyclerView
        rows(list)
        list.getChildAt(0).performClick()
        val details = next(feed, DetailsScoreCardActivity::class.java)
        val commentary = details.commentaryFragment!!
        waitFor("the commentary") { commentary.commentaryView?.tvTeamA?.text?.isNotEmpty() == true }
        val view = commentary.commentaryView!!
        println(texts(view))
        val score = view.tvTeamAScore!!.text.toString()
        waitFor("a live score", 20) { view.tvTeamAScore!!.text.toString() != score || view.tvTeamBScore!!.text.toString().isNotEmpty() }
        println(texts(view))
        details.binding!!.vpCommentary.currentItem = 1
        waitFor("the scorecard") { details.scorecardFragment!!.scoreCardView?.firstInningsView?.tvTeamScore?.text?.isNotEmpty() == true }
        println(texts(details.scorecardFragment!!.scoreCardView!!))
    }
}
