/*
 * Score state at one over: batsman and bowler lists plus over, runs, score and wickets as strings,
 * all null when missing.
 */
package app.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreSummary {
    @SerializedName("Batsmen")
    @Expose
    var batsmen: List<BatsmanScore>? = null

    /**
     * Despite the singular key Bowler, Gson expects a JSON array here.
     */
    @SerializedName("Bowler")
    @Expose
    var bowler: List<BowlerFigures>? = null

    @SerializedName("Over")
    @Expose
    var over: String? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null

    @SerializedName("Score")
    @Expose
    var score: String? = null

    @SerializedName("Wickets")
    @Expose
    var wickets: String? = null

}
