/*
 * One commentary entry pairing team names and the over with a nested ball commentary and a score
 * summary, either of which may be null.
 */
package app.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OverData {
    @SerializedName("BattingTeam")
    @Expose
    var battingTeam: String? = null

    @SerializedName("BowlingTeam")
    @Expose
    var bowlingTeam: String? = null

    /**
     * Here Commentary is a single object, while CommentaryResponse maps the same key to a list.
     */
    @SerializedName("Commentary")
    @Expose
    var commentary: BallCommentary? = null

    @SerializedName("Over")
    @Expose
    var over: String? = null

    @SerializedName("Summary")
    @Expose
    var summary: ScoreSummary? = null

}
