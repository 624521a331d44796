package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The update-user body for a Google login, under the JSON key "social_login".
 */
data class UpdateGoogleLoginRequest(
    @Expose
    @SerializedName("social_login")
    val socialLogin: SocialLoginGoogle
)
