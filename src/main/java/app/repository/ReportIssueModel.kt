package app.repository

import com.google.gson.annotations.SerializedName

/**
 * An issue reported on a post: the post, its topics (comma-separated), where it was shown, the
 * picked reason and any text the user typed.
 */
data class ReportIssueModel(
    @SerializedName("post_id") val postId: String?,
    @SerializedName("topics") val topics: String,
    @SerializedName("feed_type") val feedType: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("language") val language: String?,
    @SerializedName("post_source") val postSource: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("other") val other: String?
)
