package app.ads

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a stored GEO point update.
 */
object GeoSuccessLogger : Consumer<Any> {
    override fun accept(response: Any) {
        Log.d("TAG", "updateGEOPoints: success $response")
    }
}
