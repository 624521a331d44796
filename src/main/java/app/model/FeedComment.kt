package app.model

import com.google.gson.annotations.SerializedName

/**
 * One comment on a post, as the comments list shows it.
 */
data class FeedComment(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
