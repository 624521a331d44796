package app.splash

import android.util.Log
import f.j.b.f.m.e

object DynamicLinkFailureLogger : e {
    override fun onFailure(e: Exception) {
        // This only logs. The delayed post in LoginObserver still moves the splash on.
        Log.w("TAG", "getDynamicLink:onFailure", e)

    }
}
