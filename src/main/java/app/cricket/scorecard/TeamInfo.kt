/*
 * Team identity entry from MatchDetail's TeamInfo list; it uses snake_case JSON keys, so each
 * SerializedName must match them exactly.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamInfo(

    @Expose @SerializedName("team_full_name") var teamFullName: String? = null,
    @Expose @SerializedName("team_id") var teamId: String? = null,
    @Expose @SerializedName("team_image") var teamImage: String? = null,
    @Expose @SerializedName("team_short_name") var teamShortName: String? = null
)
