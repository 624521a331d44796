package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interest(
    @Expose
    @SerializedName("label")
    var label: String = "",
    @Expose
    @SerializedName("keyId")
    var keyId: String = "",
    @Expose
    @SerializedName("thumbnails")
    var thumbnails: Thumbnail = Thumbnail(),
    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false
)
