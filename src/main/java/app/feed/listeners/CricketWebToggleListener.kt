package app.feed.listeners

import android.view.View
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.activity.PWACricketActivity

/**
 * Shows the fallback layout while offline, otherwise reloads the cricket page
 */
class CricketWebToggleListener(private val activity: PWACricketActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        // When offline, both web views and the progress bar are hidden and the fallback container
        // is shown.
        if (!AppConstants.isNetworkAvailable(activity)) {
            a.binding?.webView?.visibility = View.GONE
            a.binding?.progress?.visibility = View.GONE
            a.webView?.visibility = View.GONE
            a.binding?.contentContainer?.visibility = View.VISIBLE
        } else {
            a.binding?.contentContainer?.visibility = View.GONE
            // When online, the fallback is hidden and currentUrl is reloaded.
            a.binding?.webView?.loadUrl(a.currentUrl)
        }
    }
}
