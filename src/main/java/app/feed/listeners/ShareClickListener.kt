/*
 * Shares a live matches link on click, using the matchesMode extra from the launching intent, and
 * keeps the share button disabled meanwhile.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity

 class ShareClickListener internal constructor(private val activity: MatchesActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            activity.binding?.share?.isEnabled = false
            activity.shareMatchesLink(
                activity,activity.intent.getStringExtra("matchesMode"),"Share Live Matches ", "", false, ""
            )
            // MatchesEnableRunnable is posted to run one second later on the main thread, so the
            // button stays off until then.
            Handler(Looper.getMainLooper()).postDelayed(
                MatchesEnableRunnable(
                    activity
                ), 1000)
        }
    }
