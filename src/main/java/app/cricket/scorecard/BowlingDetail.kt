/*
 * One bowler's entry in an innings, read by Gson from the BowlingDetails array of Innings.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Isbowlingnow and Isbowlingtandem arrive as Strings, not Booleans, so checks must compare text;
 * overs and economy rate also stay Strings.
 */
class BowlingDetail(

    @Expose @SerializedName("Bowler") var bowler: String? = null,
    @Expose @SerializedName("Economyrate") var economyrate: String? = null,
    @Expose @SerializedName("Isbowlingnow") var isbowlingnow: String? = null,
    @Expose @SerializedName("Isbowlingtandem") var isbowlingtandem: String? = null,
    @Expose @SerializedName("Maidens") var maidens: String? = null,
    @Expose @SerializedName("Overs") var overs: String? = null,
    @Expose @SerializedName("Player_Image") var playerImage: String? = null,
    @Expose @SerializedName("Runs") var runs: String? = null,
    @Expose @SerializedName("Wickets") var wickets: String? = null
)
