/*
 * Up to four innings in named slots First through Fourth, not a list; any absent innings stays
 * null.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InningsSet(

    @Expose @SerializedName("First") var first: Innings? = null,
    @Expose @SerializedName("Fourth") var fourth: Innings? = null,
    @Expose @SerializedName("Second") var second: Innings? = null,
    @Expose @SerializedName("Third") var third: Innings? = null
)
