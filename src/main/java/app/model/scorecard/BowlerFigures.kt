/*
 * Holds one bowler's figures from a score summary; overs, maidens, runs and wickets are strings
 * mapped from capitalized keys and stay null when absent.
 */
package app.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlerFigures {
    @SerializedName("Bowler")
    @Expose
    var bowler: String? = null

    @SerializedName("Maidens")
    @Expose
    var maidens: String? = null

    @SerializedName("Overs")
    @Expose
    var overs: String? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null

    @SerializedName("Wickets")
    @Expose
    var wickets: String? = null


}
