/* Stand-in for the device's location as Google Play services gives it (the fused location provider
 * and the location settings check need Play services on the device): ShadowLocationServices hands
 * the app clients that answer from the device state a run or test sets here: the last location
 * fix, whether location is switched on, and the app's location permission. */
package stub.services

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

object DeviceLocation {
    /** The device's last location fix; none before the device has had one. */
    @Volatile
    var lastLocation: Location? = null

    /** Whether the device's location is switched on. */
    @Volatile
    var locationOn = true

    fun fix(latitude: Double, longitude: Double): Location =
        Location("fused").apply { this.latitude = latitude; this.longitude = longitude }

    /** The last fix, for an app that holds a location permission. */
    fun client(context: Context): FusedLocationProviderClient = answering(FusedLocationProviderClient::class.java) { method ->
        if (method == "getLastLocation") {
            val allowed = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            if (allowed) Tasks.forResult(lastLocation) else Tasks.forException(SecurityException("No location permission"))
        } else null
    }

    /** Settings are met while location is on; else the user is asked to switch it on. */
    fun settings(context: Context): SettingsClient = answering(SettingsClient::class.java) { method ->
        if (method == "checkLocationSettings") {
            if (locationOn) {
                Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
            } else {
                val ask = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
                Tasks.forException(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", ask)))
            }
        } else null
    }

    /**
     * Unlike Play services' clients, which implement every method, this stub throws
     * UnsupportedOperationException for any method other than the one answered, even toString and
     * hashCode.
     */
    private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answer(method.name) ?: throw UnsupportedOperationException("${type.simpleName}.${method.name}")
        })
}

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @Implementation
        @JvmStatic
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = DeviceLocation.client(activity)

        @Implementation
        @JvmStatic
        fun getSettingsClient(activity: Activity): SettingsClient = DeviceLocation.settings(activity)
    }
}
