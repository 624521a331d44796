/*
 * Logs a failed Play services task's exception message, then prints its stack trace.
 */
package app.ads

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object GeoErrorLogger: OnFailureListener {
        override fun onFailure(e: Exception) {
                Log.d("TAG", "getGEOPoints: error ${e.message}")
                e.printStackTrace()
        }
}
