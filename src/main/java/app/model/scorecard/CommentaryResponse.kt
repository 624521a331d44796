/*
 * Top-level response whose Commentary key holds a nullable list of per-over entries.
 */
package app.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentaryResponse {
    @SerializedName("Commentary")
    @Expose
    var commentaryDatum: List<OverData>? = null
}
