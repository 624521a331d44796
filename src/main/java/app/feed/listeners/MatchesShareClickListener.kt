/*
 * Click handler that disables the WhatsApp share button, asks the activity to share the live
 * matches link, and re-enables the button after one second on the main thread.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity

class MatchesShareClickListener(private val activity: MatchesActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.binding?.whatsappShare?.isEnabled = false
        activity.apply {
            // The mode comes from the launching intent's "matchesMode" extra and may be null.
            shareMatchesLink(
                activity,
                intent.getStringExtra("matchesMode"),
                "Share Live Matches ",
                "",
                true, ""
            )
        }
        Handler(Looper.getMainLooper()).postDelayed({
            activity.binding?.whatsappShare?.isEnabled = true
        }, 1000)
    }
}
