/*
 * Top-level match scorecard as Gson reads it, linking InningsSet, MatchSummary, TeamInfo and award
 * lists with toss and status strings.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Type, Day and Session default to empty instead of null when their keys are missing; playerInfo
 * is List<Any>, so Gson fills it with generic maps, lists, Doubles, Strings or Booleans.
 */
class MatchDetail(

    @Expose @SerializedName("Award_Type") var awardType: List<AwardType>? = null,
    @Expose @SerializedName("Awards") var awards: List<PlayerAward>? = null,
    @Expose @SerializedName("Innings") var innings: InningsSet? = null,
    @Expose @SerializedName("MatchStatus") var matchStatus: String? = null,
    @Expose @SerializedName("Matchequation") var matchequation: List<String>? = null,
    @Expose @SerializedName("player_info") var playerInfo: List<Any>? = null,
    @Expose @SerializedName("Summary") var summary: List<MatchSummary>? = null,
    @Expose @SerializedName("TeamInfo") var teamInfo: List<TeamInfo>? = null,
    @Expose @SerializedName("Toss_elected_to") var tossElectedTo: String? = null,
    @Expose @SerializedName("Tosswonby") var tosswonby: String? = null,
    @Expose @SerializedName("Type") var type: String = "",
    @Expose @SerializedName("Day") var day: String = "",
    @Expose @SerializedName("Session") var session: String = ""
)
