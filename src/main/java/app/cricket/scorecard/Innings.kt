/*
 * Gathers one innings from JSON: per-player batting and bowling entries, fallen wickets and
 * powerplays as lists, both team names, and the TeamScore totals.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its list null rather than empty, so callers guard before iterating.
 */
class Innings(

    @Expose @SerializedName("BattingDetails") var battingDetails: List<BattingDetail>? = null,
    @Expose @SerializedName("Battingteam") var battingteam: String? = null,
    @Expose @SerializedName("BowlingDetails") var bowlingDetails: List<BowlingDetail>? = null,
    @Expose @SerializedName("Bowlingteam") var bowlingteam: String? = null,
    @Expose @SerializedName("FallOfWickets") var fallOfWickets: List<FallOfWicket>? = null,
    @Expose @SerializedName("PowerplayDetails") var powerplayDetails: List<PowerplayDetail>? = null,
    @Expose @SerializedName("Scores") var scores: TeamScore? = null
)
