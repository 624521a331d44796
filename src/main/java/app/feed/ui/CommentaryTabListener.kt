/*
 * Maps a commentary tab click to an innings. Tabs 0 to 3 select the first to fourth innings. Each
 * branch calls loadCommentary with the innings number (position + 1), the view's scorecard, its
 * post source, and that innings' overs and allotted overs, both possibly null. Any other position
 * does nothing. A null scorecard makes !! throw. That exception, like any other from
 * loadCommentary, is caught and printed, so that click loads nothing.
 */
package app.feed.ui

import android.view.View
import app.feed.listeners2.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CommentaryView

internal class CommentaryTabListener constructor(private val commentaryView: CommentaryView) :
    OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        if (position == 0) {
            try {
                commentaryView.loadCommentary(
                    position + 1,
                    (commentaryView.scoreCard)!!,
                    commentaryView.postSource,
                    commentaryView.scoreCard?.innings?.first?.scores?.overs,
                    commentaryView.scoreCard?.innings?.first?.scores?.allottedOvers
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (position == 1) {
            try {
                commentaryView.loadCommentary(
                    position + 1,
                    (commentaryView.scoreCard)!!,
                    commentaryView.postSource,
                    commentaryView.scoreCard?.innings?.second?.scores?.overs,
                    commentaryView.scoreCard?.innings?.second?.scores?.allottedOvers
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (position == 2) {
            try {
                // Example: a click on tab 2 loads innings 3 using the third innings' overs and
                // allotted overs.
                commentaryView.loadCommentary(
                    position + 1,
                    (commentaryView.scoreCard)!!,
                    commentaryView.postSource,
                    commentaryView.scoreCard?.innings?.third?.scores?.overs,
                    commentaryView.scoreCard?.innings?.third?.scores?.allottedOvers
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (position == 3) {
            try {
                commentaryView.loadCommentary(
                    position + 1,
                    (commentaryView.scoreCard)!!,
                    commentaryView.postSource,
                    commentaryView.scoreCard?.innings?.fourth?.scores?.overs,
                    commentaryView.scoreCard?.innings?.fourth?.scores?.allottedOvers
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
