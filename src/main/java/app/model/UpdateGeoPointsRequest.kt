/*
 * Body for updateGeoPoints: the device's latitude and longitude.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateGeoPointsRequest(
    @Expose @SerializedName("lat") val lat: Double,
    @Expose @SerializedName("lon") val lon: Double
)
