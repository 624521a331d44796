/*
 * Gson-mapped reply to a comment action: whether the user commented, plus the optional comment.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FeedCommentResponse(
    @SerializedName("commented") val hasCommented: Boolean? = false,
    @SerializedName("comment") val comment: FeedComment? = null
)
