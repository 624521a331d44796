/*
 * Gson model for one ball's commentary, read from capitalized JSON keys; every field is nullable
 * and stays null when its key is missing, and over and runs arrive as strings.
 */
package app.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BallCommentary {
    @SerializedName("Commentary")
    @Expose
    var commentary: String? = null

    @SerializedName("Isball")
    @Expose
    var isball: Boolean? = null

    @SerializedName("Isboundary")
    @Expose
    var isboundary: Boolean? = null

    @SerializedName("Iswicket")
    @Expose
    var iswicket: Boolean? = null

    @SerializedName("Over")
    @Expose
    var over: String? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null

}
