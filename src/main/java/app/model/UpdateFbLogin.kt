package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The update-user body for a Facebook login, under the JSON key "social_login".
 */
data class UpdateFbLogin(
    @Expose
    @SerializedName("social_login")
    val socialLogin: SocialLoginFb
)
