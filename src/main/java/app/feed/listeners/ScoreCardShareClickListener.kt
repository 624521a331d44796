/*
 * Starts a match share from the score card screen. It disables the WhatsApp share button, calls
 * shareMatchLink with the intent's filename and matchType extras, and posts a runnable to the main
 * looper one second later.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

/**
 * Click listener for share button in DetailsScoreCardActivity
 */
class ScoreCardShareClickListener(private val activity: DetailsScoreCardActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = activity
        a.binding!!.whatsappShare.isEnabled = false
        a.shareMatchLink(
            a,
            a.intent.getStringExtra("filename"),
            a.intent.getStringExtra("matchType"),
            "Share Match Details ",
            "",
            true,
            ""
        )
        Handler(Looper.getMainLooper()).postDelayed(
            ScoreCardDelayRunnable(a),
            1000
        )
    }
}
