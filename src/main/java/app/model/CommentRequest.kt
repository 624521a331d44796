package app.model

import com.google.gson.annotations.SerializedName

/**
 * A comment to post: its type (content, "text"), the post and the comment's text.
 */
data class CommentRequest(
    @SerializedName("content") val content: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("value") val textValue: String
)
