/*
 * Holds one batter's entry in an innings scorecard as Gson reads it; every value, counts and flags
 * included, stays a nullable String, so callers parse numbers themselves.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its field null, because every parameter has a default and Kotlin then gives
 * Gson a no-arg constructor; Expose only matters if Gson excludes unannotated fields.
 */
class BattingDetail(

    @Expose @SerializedName("Balls") var balls: String? = null,
    @Expose @SerializedName("Batsman") var batsman: String? = null,
    @Expose @SerializedName("Dismissal") var dismissal: String? = null,
    @Expose @SerializedName("Fours") var fours: String? = null,
    @Expose @SerializedName("Howout") var howout: String? = null,
    @Expose @SerializedName("Isbatting") var isbatting: String? = null,
    @Expose @SerializedName("Isonstrike") var isonstrike: String? = null,
    @Expose @SerializedName("Player_Image") var playerImage: String? = null,
    @Expose @SerializedName("Runs") var runs: String? = null,
    @Expose @SerializedName("Sixes") var sixes: String? = null,
    @Expose @SerializedName("Strikerate") var strikerate: String? = null
)
