/*
 * Runs, wickets and overs for one named powerplay in an innings, all kept as nullable Strings
 * straight from JSON.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PowerplayDetail(

    @Expose @SerializedName("Name") var name: String? = null,
    @Expose @SerializedName("Overs") var overs: String? = null,
    @Expose @SerializedName("Runs") var runs: String? = null,
    @Expose @SerializedName("Wickets") var wickets: String? = null

)
