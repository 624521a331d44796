/*
 * The body of a follow request: the publisher, sent as publisher_id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FollowPublisherRequest(@SerializedName("publisher_id") val publisherId: String)
