/*
 * Gson model of an image's address for each Android screen density; each defaults to "".
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson keeps "" for any density the answer leaves out.
 */
data class Thumbnail(
    @Expose @SerializedName("hdpi") var hdpi: String = "",
    @Expose @SerializedName("xxxhdpi") var xxxhdpi: String = "",
    @Expose @SerializedName("xxhdpi") var xxhdpi: String = "",
    @Expose @SerializedName("mdpi") var mdpi: String = "",
    @Expose @SerializedName("xhdpi") var xhdpi: String = ""
)
