/*
 * Hides the activity's webView and shows the binding's webview instead; either step is skipped
 * when its view is null.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.PWACricketActivity

class CricketWebRunnable(val activity: PWACricketActivity): Runnable {
    override fun run() {
        activity.webView?.visibility = View.GONE
        activity.binding?.webview?.visibility = View.VISIBLE
    }
}
