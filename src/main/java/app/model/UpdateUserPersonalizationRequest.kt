/*
 * Gson request body with optional interests and language strings, both defaulting to null.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateUserPersonalizationRequest(
    @SerializedName("interests")
    @Expose
    val interest : String? = null,
    @SerializedName("language")
    @Expose
    val language: String? = null
)
