/*
 * Reads the outcome of a location settings check. A successful check does nothing. A failure that
 * needs a user-fixable change launches the resolution intent from the activity and then calls
 * NewsPrefs.fetchGeoPoints.
 */
package app.ads

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Objects

class LocationSettingsResolver(val activity: Activity) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        try {
            // getResult rethrows the ApiException the task failed with; a successful response is
            // discarded.
            task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            // Any other status code ends without action.
            if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) try {
                val status = (exception as ResolvableApiException).status
                if (status.hasResolution()) {
                    val pendingIntent = status.resolution
                    Objects.requireNonNull<PendingIntent>(pendingIntent, "null reference")
                    // Request code 100 is what the activity's onActivityResult receives for this
                    // resolution.
                    activity.startIntentSenderForResult(pendingIntent!!.intentSender, 100, null, 0, 0, 0)
                }
                // This runs as soon as the intent is launched, before the user answers, and also
                // when the status has no resolution; a swallowed exception above skips it.
                NewsPrefs.fetchGeoPoints(activity)
            } catch (th: IntentSender.SendIntentException) {
            } catch (th: ClassCastException) {
            }
        }
    }

}
