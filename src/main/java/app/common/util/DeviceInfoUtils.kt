package app.common.util

import android.content.Context
import android.os.Build
import app.device.info.DeviceInfo

/**
 * The phone the app runs on.
 */
object DeviceInfoUtils {
    /** The phone's brand, model and Android version, as the system names them. */
    @JvmStatic
    fun getDeviceInfo(context: Context, appVersion: String?, appPackage: String?): DeviceInfo =
        DeviceInfo(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE)
}
