/*
 * Loads one over's commentary when a commentary row is clicked. onItemClicked asks
 * ScorecardRepository for the "commentary" data for the view's file, innings and over, and passes
 * a callback that remembers the clicked row. When the commentary arrives, the callback stores it
 * in the view's oversList at that row. It then hands the list to the adapter and refreshes only
 * that row.
 */
package app.feed.ui

import app.cricket.scorecard.MatchDetail
import app.feed.adapter.CommentaryAdapter
import app.model.OverCommentary
import app.model.scorecard.CommentaryResponse
import app.repository.MatchListener
import app.repository.ScorecardRepository
import com.calvetec.newsfeedsdk.customview.CommentaryView

internal class
CommentaryOversLoader constructor(private val commentaryView: CommentaryView) :
    CommentaryAdapter.OnCommentaryItemClickListener {
    override fun onItemClicked(position: Int, over: Int, inningsId: Int, postSource: String) {
        ScorecardRepository.getScorecard(
            CommentaryLoadCallback(commentaryView, position, over, inningsId),
            commentaryView.fileName,
            "commentary",
            postSource,
            inningsId,
            over
        )
    }

    internal class CommentaryLoadCallback constructor(
        private val commentaryView: CommentaryView,
        private val index: Int,
        private val over: Int,
        private val inningsId: Int
    ) : MatchListener {
        /**
         * Match-detail results are ignored; only the commentary callback updates the view.
         */
        override fun onSuccess(matchDetail: MatchDetail?) {}
        /**
         * A null response is still stored, wrapped with the over and innings it was requested for.
         */
        override fun onCommentarySuccess(commentaryResponse: CommentaryResponse?) {
            commentaryView.oversList[index] =
                OverCommentary(over, commentaryResponse, inningsId)
            val adapter = commentaryView.adapter
            if (adapter != null) {
                adapter.commentaryList = commentaryView.oversList
            }
            commentaryView.adapter?.notifyItemChanged(index)
        }
    }
}
