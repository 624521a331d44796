/*
 * Social-login body with one string under the "google" key; @Expose counts only when Gson excludes
 * unannotated fields.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialLoginGoogle (@SerializedName("google")
                              @Expose
                              val google: String)
