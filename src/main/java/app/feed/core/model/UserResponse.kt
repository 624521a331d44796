/*
 * Gson shape of the profile reply: a top-level "user" object holding name fields and the chosen
 * interests and languages, each marked @Expose so Gson still reads it when set to read exposed
 * fields only.
 */
package app.feed.core.model

import app.model.Interest
import app.model.Language
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile as the backend keeps it.
 */
data class UserResponse(
    @Expose @SerializedName("user") var user: User? = null
) {
    /**
     * Any key missing from the reply leaves its field null.
     */
    data class User(
        @Expose @SerializedName("firstName") var firstName: String? = null,
        @Expose @SerializedName("username") var username: String? = null,
        @Expose @SerializedName("interests") var interests: ArrayList<Interest>? = null,
        @Expose @SerializedName("languages") var languages: ArrayList<Language>? = null
    )
}
