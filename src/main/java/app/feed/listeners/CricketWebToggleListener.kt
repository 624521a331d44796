/*
 * Handles a click on the cricket screen by checking connectivity. When offline it hides both web
 * views and the progress indicator and shows the no-internet layout. When online it hides that
 * layout and reloads the activity's currentUrl.
 */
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
        if (!AppConstants.isNetworkAvailable(activity)) {
            a.binding?.webview?.visibility = View.GONE
            a.binding?.progress?.visibility = View.GONE
            a.webView?.visibility = View.GONE
            a.binding?.noInternet?.visibility = View.VISIBLE
        } else {
            a.binding?.noInternet?.visibility = View.GONE
            a.binding?.webview?.loadUrl(a.currentUrl)
        }
    }
}
