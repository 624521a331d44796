package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The profile the feed SDK registers its user with; userId is the one it was given before, if any.
 */
data class UserProfileRequest(
    @Expose @SerializedName("email") var email: String = "",
    @Expose @SerializedName("username") var username: String = "",
    @Expose @SerializedName("firstName") var firstName: String = "",
    @Expose @SerializedName("phoneNumber") var phoneNumber: String = "",
    @Expose @SerializedName("userId") var userId: String? = null
)
