/*
 * Gson envelope whose "response" key holds the comment result; an absent key leaves result null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FeedCommentResponseWrapper (@SerializedName("response") val result: FeedCommentResponse? = null)
