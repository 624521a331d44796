/*
 * One wicket's fall in an innings; only the wicket number is an Int, while overs and score stay as
 * Strings.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FallOfWicket(

    @Expose @SerializedName("Batsman") var batsman: String? = null,
    @Expose @SerializedName("Overs") var overs: String? = null,
    @Expose @SerializedName("Score") var score: String? = null,
    @Expose @SerializedName("Wicket_No") var wicketNo: Int? = null
)
