/*
 * Collects device details on whatever thread runs a DeviceInfoTask and records a brand, model and
 * OS version string in preferences. The task keeps any result or exception in its fields, then
 * posts a follow-up through mainHandler to the main looper, which reads those fields and writes
 * the preference. appVersion and appPackage are read when the task runs, so they must be set
 * first.
 */
package app.device.info

import android.content.Context
import android.os.Handler
import app.common.util.DeviceInfoUtils
import app.ads.NewsPrefs
import app.core.Marker
import app.feed.NoOpHolder
import java.util.Objects

class DeviceInfoProvider(
    val context: Context,
    deviceInfoConfig: DeviceInfoConfig?,
) {
    val mainHandler: Handler = Handler(context.mainLooper)
    var appVersion: String? = null
    var appPackage: String? = null

    inner class DeviceInfoTask(val input: Marker) : Runnable {
        var result: DeviceInfo? = null
        var error: Exception? = null
        override fun run() {
            try {
                result = DeviceInfoUtils.getDeviceInfo(context, appVersion, appPackage)
            } catch (e: Exception) {
                error = e
            }
            // Store the collected device model on the main thread
            mainHandler.post(object : Runnable {
                override fun run() {
                    val request = input
                    // Copying the mutable fields into local vals lets the compiler smart-cast
                    // result to non-null after the check below.
                    val result = result
                    val error = error
                    // input must be a NoOpHolder, or this cast throws on the main thread before
                    // anything is stored.
                    Objects.requireNonNull(request as NoOpHolder)
                    if (error != null || result == null) return
                    val newsPrefs = NewsPrefs.instance!!
                    // Stored as "brand model osVersion". Nothing is stored when collection failed
                    // and result stayed null.
                    newsPrefs.putString("device_model", result.brand + " " + result.model + " " + result.osVersion)
                }
            })
        }
    }
}
