/*
 * The body reportPost sends: the post and the report text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReportPostRequest(
    @SerializedName("post_id") val postId: String,
    @SerializedName("report") val report: String
)
