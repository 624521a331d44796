/*
 * Parsed reply used by both send-otp and verify-otp. Gson fills the fields reflectively, so these
 * non-null types can still hold null if the server omits a key.
 */
package app.network.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @Expose
    @SerializedName("request_id")
    var request_id:String,

    @Expose
    @SerializedName("type")
    var type:String
)
