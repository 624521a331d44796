/*
 * Logs why a GEO point update failed; unlike success, no flag is stored.
 */
package app.ads

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object GeoUpdateErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.d("TAG", "updateGEOPoints: error ${throwable.message}")
    }
}
