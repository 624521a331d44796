/*
 * Shares the current match using the intent's filename and matchType extras, disabling the share
 * button first.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardShareClickListener2(private val activity: DetailsScoreCardActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.binding!!.share.isEnabled = false
        val matchType: String? = activity.intent.getStringExtra("matchType")
        activity.shareMatchLink(this.activity, activity.intent.getStringExtra("filename"), matchType, "Share Match Details ", "", false, "")
        // ScoreCardEnableRunnable is posted on the main thread 1000 ms later; until the button is
        // enabled again, taps on it are ignored.
        Handler(Looper.getMainLooper()).postDelayed(
            ScoreCardEnableRunnable(
                this.activity
            ), 1000
        )
    }
}
