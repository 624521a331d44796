/*
 * One award given to a player, with player and team ids as Strings; awardType is an Int, while
 * MatchDetail's AwardType entries pair an Int Id with a Name.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayerAward(

    @Expose @SerializedName("Award_Type") var awardType: Int? = null,
    @Expose @SerializedName("Player_Id") var playerId: String? = null,
    @Expose @SerializedName("Player_Image") var playerImage: String? = null,
    @Expose @SerializedName("Player_Name") var playerName: String? = null,
    @Expose @SerializedName("Team_Id") var teamId: String? = null
)
