/*
 * Handles a last-known-location result. A non-null Location is stored through
 * NewsPrefs.updateLocation. A null result starts a high-accuracy location settings check, whose
 * outcome LocationSettingsResolver handles on the main thread. The shared NewsPrefs.initialized
 * flag allows that check only while it is false.
 */
package app.ads

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import java.util.ArrayList

class LastLocationListener(val context: Activity) : OnSuccessListener<Any?> {
    override fun onSuccess(location: Any?) {
        // The result arrives untyped and is cast here; any non-null value that is not a Location
        // throws ClassCastException.
        val location1 = location as Location?
        if (location1 != null) {
            NewsPrefs.updateLocation(location1.latitude, location1.longitude)
        } else {
            // Without a last known location, check the location settings once
            if (!NewsPrefs.initialized) {
                // The flag is set before the asynchronous check starts, so any later null result
                // skips the check.
                NewsPrefs.initialized = true
                @Suppress("deprecation") val mLocationRequest = LocationRequest()
                mLocationRequest.setWaitForAccurateLocation(true)
                mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                val mLocationRequests = ArrayList<LocationRequest>()
                mLocationRequests.add(mLocationRequest)
                val client = LocationServices.getSettingsClient(context)
                val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(mLocationRequests).build()
                val result = client.checkLocationSettings(settingsRequest)
                // The main thread is used because the resolver may start an activity for the
                // resolution dialog.
                result.addOnCompleteListener(TaskExecutors.MAIN_THREAD, LocationSettingsResolver(context))
            }
        }
    }
}
