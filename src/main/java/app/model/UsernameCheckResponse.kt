/*
 * Gson model of the username check answer: its message.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UsernameCheckResponse(
    @Expose
    @SerializedName("msg")
    var msg: String = ""
)
