/*
 * Holds the interests that Gson reads from the interestList key; the field starts as an empty
 * list.
 */
package master.feed.news.video.data.model

import app.model.Interest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InterestsResponse(
    @Expose
    @SerializedName("interestList")
    var interestList: List<Interest> = ArrayList()
)
