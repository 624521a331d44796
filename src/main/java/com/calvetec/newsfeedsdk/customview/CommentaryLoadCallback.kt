package com.calvetec.newsfeedsdk.customview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cricket.scorecard.MatchDetail
import app.feed.adapter.CommentaryAdapter
import app.model.OverCommentary
import app.model.scorecard.CommentaryResponse
import app.repository.MatchListener
import kotlin.jvm.internal.Ref

/**
 * Shows an innings' overs once the latest one (over.element, 0 the first) has loaded: the latest
 * with its balls, the earlier ones to be loaded when tapped. An innings with no over bowled shows
 * the "not started" text.
 */
class CommentaryLoadCallback(
    private val over: Ref.IntRef,
    private val commentaryView: CommentaryView,
    private val innings: Int,
    private val postSource: String
) : MatchListener {

    /**
     * Only commentary loads reach this callback's use.
     */
    override fun onSuccess(matchDetail: MatchDetail?) {}

    override fun onCommentarySuccess(matchDetail: CommentaryResponse?) {
        commentaryView.commentaryLoading?.visibility = View.GONE
        // A negative over means no over has been bowled. Empty data is treated the same way.
        if (over.element < 0 || matchDetail?.commentaryDatum.isNullOrEmpty()) {
            commentaryView.notStartedInnings?.visibility = View.VISIBLE
            return
        }
        // The overs are added to the view's existing list, which is not cleared here.
        val overs = commentaryView.oversList
        overs.add(OverCommentary(over.element, matchDetail, innings))
        // The earlier overs go in without data, newest first. With over 3 loaded, the order is 3,
        // 2, 1, 0.
        for (earlier in over.element - 1 downTo 0) overs.add(OverCommentary(earlier, null, innings))
        val adapter = CommentaryAdapter(overs, commentaryView.commentaryListener, postSource)
        commentaryView.adapter = adapter
        commentaryView.rvCommentaryOver?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.visibility = View.VISIBLE
        }
    }
}
