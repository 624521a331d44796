/*
 * JSON body for send-otp. The number field is required, while app_name and code may be null; the
 * default Gson used here omits null fields from the body.
 */
package app.network.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @Expose
    @SerializedName("number")
    var number:String,

    @Expose
    @SerializedName("app_name")
    var app_name:String?,

    @Expose
    @SerializedName("code")
    var code:String?
)
