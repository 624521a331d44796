/*
 * One summary entry pairing the batting and bowling team names with the best batsman and best
 * bowling figures, each left null if absent.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchSummary(

    @Expose @SerializedName("Battingteam") var battingteam: String? = null,
    @Expose @SerializedName("best_batsman") var bestBatsman: BestBatsman? = null,
    @Expose @SerializedName("best_bowling") var bestBowling: BestBowling? = null,
    @Expose @SerializedName("Bowlingteam") var bowlingteam: String? = null
)
