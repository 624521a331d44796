/*
 * Request body pairing a post id with the reaction type to send.
 */
package app.model

import app.feed.AppConstants
import com.google.gson.annotations.SerializedName

data class FeedReactionRequest(@SerializedName("post_id") val feedId: String, @SerializedName("reaction") val reactionType: AppConstants.ReactionType)
