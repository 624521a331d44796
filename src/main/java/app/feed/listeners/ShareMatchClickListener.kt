/*
 * Starts a match share from the cricket page. It disables the share button, calls shareDynamicLink
 * with the intent's filename and matchType extras and false as the sixth argument, and posts a
 * runnable to the main looper after one second.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.PWACricketActivity

/**
 * Click listener for share match button
 */
class ShareMatchClickListener(private val activity: PWACricketActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        a.binding!!.share.isEnabled = false
        a.shareDynamicLink(
            a,
            a.intent.getStringExtra("filename"),
            a.intent.getStringExtra("matchType"),
            "Share Match Details ",
            "",
            false,
            ""
        )
        Handler(Looper.getMainLooper()).postDelayed(
            PWACricketEnableRunnable2(a),
            1000
        )
    }
}
