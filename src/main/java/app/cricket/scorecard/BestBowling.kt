/*
 * Standout bowling figures inside a MatchSummary; overs, runs and wickets stay as Strings, so any
 * arithmetic or sorting needs parsing first.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BestBowling(

    @Expose @SerializedName("Bowler") var bowler: String? = null,
    @Expose @SerializedName("Overs") var overs: String? = null,
    @Expose @SerializedName("Player_Image") var playerImage: String? = null,
    @Expose @SerializedName("Runs") var runs: String? = null,
    @Expose @SerializedName("Wickets") var wickets: String? = null
)
