/* Stand-in for the analytics SDK com.analytics.sdk (not served here): only the members the app calls. It keeps the user it was started with and sends nothing. */
package com.analytics.sdk

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.analytics.sdk.model.UserDetails

class AppConstants {

    fun initialize(context: Context, lifecycle: Lifecycle, versionCode: String, versionName: String, userDetails: UserDetails) {
        user = userDetails
        Log.i("AnalyticsSdk", "started $versionName ($versionCode) for ${userDetails.firstName}")
    }

    companion object {
        var user: UserDetails? = null
    }
}
