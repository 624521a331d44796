package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.WebActivity

/**
 * Click listener for back button in WebActivity
 */
class WebBackClickListener(private val activity: WebActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Same handling as the system back key.
        activity.onBackPressed()
    }
}
