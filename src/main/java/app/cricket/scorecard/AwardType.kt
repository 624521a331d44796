/*
 * Gson model pairing an integer Id with a Name string from JSON.
 */
package app.cricket.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AwardType(

    @Expose @SerializedName("Id") var id: Int? = null,
    @Expose @SerializedName("Name") var name: String? = null
)
