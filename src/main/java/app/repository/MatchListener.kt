/*
 * Callback for a match detail result and a commentary result, each of which may be null.
 */
package app.repository

import app.cricket.scorecard.MatchDetail
import app.model.scorecard.CommentaryResponse

interface MatchListener {
    fun onSuccess(matchDetail:MatchDetail?)
    fun onCommentarySuccess(matchDetail:CommentaryResponse?)
}
