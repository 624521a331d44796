package app.ads

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a stored GEO point update and remembers it, so the network-address lookup is not asked
 * again.
 */
object GeoSuccessLogger : Consumer<Any> {
    override fun accept(response: Any) {
        Log.d("TAG", "updateGEOPoints: success $response")
        // NewsPrefs must be set up before this runs; otherwise the call throws.
        NewsPrefs.instance!!.putBoolean("IS_GEO_POINTS_UPDATED", true)
    }
}
