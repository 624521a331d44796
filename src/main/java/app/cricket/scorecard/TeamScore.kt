/*
 * An innings total read from the Scores key of Innings; every figure, run rate included, is a
 * nullable String, so comparisons or sums need parsing first.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamScore(

    @Expose @SerializedName("AllottedOvers") var allottedOvers: String? = null,
    @Expose @SerializedName("Overs") var overs: String? = null,
    @Expose @SerializedName("Player_Image") var playerImage: String? = null,
    @Expose @SerializedName("Runrate") var runrate: String? = null,
    @Expose @SerializedName("Runs") var runs: String? = null,
    @Expose @SerializedName("Wickets") var wickets: String? = null
)
