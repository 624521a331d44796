/*
 * Match-card actions, each given the tapped view and position. Details, scorecard, status,
 * summary, commentary and stats also receive the FeedCard. Status adds a string, and summary adds
 * an isOpen flag.
 */
package app.feed.listeners2

import android.view.View
import app.feed.cards.FeedCard

interface OnMatchActionListener {
    fun onShowDetails(view: View, position: Int, feedCard: FeedCard)
    fun onShowLive(view: View, position: Int)
    fun onShowScorecard(view: View, position: Int, matchItem: FeedCard)
    fun onShowSquad(view: View, position: Int)
    fun onShowNews(view: View, position: Int)
    fun onShowHighlights(view: View, position: Int)
    fun onShowStatus(view: View, position: Int, matchItem: FeedCard, status:String)
    fun onShowSummary(view: View, position: Int, matchItem: FeedCard, isOpen: Boolean)
    fun onShowCommentary(view: View, position: Int, matchItem: FeedCard)
    /**
     * Unlike the other methods, this one takes the card before the position.
     */
    fun onOpenStats(view: View, feedCard: FeedCard, position: Int)
    fun onAction(view: View, position: Int)
}
