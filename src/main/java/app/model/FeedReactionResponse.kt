/*
 * Reply to a reaction request; because every field has a default, keys absent from the JSON keep
 * false and NONE.
 */
package app.model

import app.feed.AppConstants
import com.google.gson.annotations.SerializedName

data class FeedReactionResponse(
    @SerializedName("reacted") val hasReacted: Boolean? = false,
    @SerializedName("reaction") val reactionType: AppConstants.ReactionType? = AppConstants.ReactionType.NONE
)
