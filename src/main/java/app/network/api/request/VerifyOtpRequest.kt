/*
 * JSON body for verify-otp, carrying the number and the otp. Both fields are non-null.
 */
package app.network.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(

    @Expose
    @SerializedName("number")
    var number:String,

    @Expose
    @SerializedName("otp")
    var otp:String
)
