package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every interest the feed offers.
 */
data class InterestResponseModel(
    @Expose @SerializedName("interestList") var interestList: ArrayList<Interest> = ArrayList()
)
