/*
 * Standout batting line named in a MatchSummary, with runs and balls kept as Strings exactly as
 * the JSON sends them.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BestBatsman(

    @Expose @SerializedName("Balls") var balls: String? = null,
    @Expose @SerializedName("Batsman") var batsman: String? = null,
    @Expose @SerializedName("Player_Image") var playerImage: String? = null,
    @Expose @SerializedName("Runs") var runs: String? = null
)
