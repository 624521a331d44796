/*
 * Social-login body that sends one string under the "facebook" key.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialLoginFb (@SerializedName("facebook")
                          @Expose
                          val facebook: String)
