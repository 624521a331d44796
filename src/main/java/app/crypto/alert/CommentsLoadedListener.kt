package app.crypto.alert

import app.feed.adapter.CommentAdapter
import app.model.FeedComment
import app.repository.CommentPoster

/**
 * Puts a post's fetched comments before any the user added while they loaded.
 */
class CommentsLoadedListener(
    private val comments: ArrayList<FeedComment>,
    private val adapter: CommentAdapter
) : CommentPoster.CommentsListener {
    override fun onComments(comments: ArrayList<FeedComment>) {
        // A fetched comment whose id is already listed is skipped, so one the user just posted is
        // not shown twice; the rest go first, in fetched order.
        this.comments.addAll(0, comments.filter { loaded -> this.comments.none { it.id == loaded.id } })
        adapter.notifyDataSetChanged()
    }
}
