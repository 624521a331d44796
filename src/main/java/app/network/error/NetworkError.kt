/*
 * Error model for network responses. Gson maps statusCode and message by those JSON names, while
 * status has no annotations and defaults to -1.
 */
package app.network.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkError (val status :Int  =  -1, @Expose @SerializedName("statusCode") val statusCode : String = "-1", @Expose @SerializedName("message") val message : String = "Something went wrong" )
