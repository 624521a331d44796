/*
 * Holds one batsman's line in a score summary; balls, runs, fours and sixes are strings, so
 * callers must parse them before doing arithmetic, and isonstrike may be null.
 */
package app.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BatsmanScore {
    @SerializedName("Balls")
    @Expose
    var balls: String? = null

    @SerializedName("Batsman")
    @Expose
    var batsman: String? = null

    @SerializedName("Fours")
    @Expose
    var fours: String? = null

    @SerializedName("Isonstrike")
    @Expose
    var isonstrike: Boolean? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null

    @SerializedName("Sixes")
    @Expose
    var sixes: String? = null

}
