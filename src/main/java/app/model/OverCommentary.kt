/*
 * Pairs an over and innings number with that over's commentary, which may be null.
 */
package app.model

import app.model.scorecard.CommentaryResponse

data class OverCommentary(
        var over: Int,
        var commentaryDatum: CommentaryResponse?,
        var innings : Int
) {
    override fun toString(): String {
        return "CommentaryModel(over=$over, commentaryDatum=$commentaryDatum, innings=$innings)"
    }
}
