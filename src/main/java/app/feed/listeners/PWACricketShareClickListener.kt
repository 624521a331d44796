package app.feed.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.calvetec.newsfeedsdk.activity.PWACricketActivity

/**
 * Share button for a cricket match page.
 */
class PWACricketShareClickListener(
    private val activity: PWACricketActivity?
) :
        View.OnClickListener {

    override fun onClick(view: View) {
            // Throws if the activity is null. Disabling the WhatsApp button blocks repeated taps
            // until the re-enable runnable fires.
            activity?.binding!!.whatsappShare.isEnabled = false
            activity.shareDynamicLink(
                activity,
                activity.intent.getStringExtra("filename"),
                activity.intent.getStringExtra("matchType"),
                "Share Match Details ",
                "",
                true,
                ""
            )
            val handler = Handler(Looper.getMainLooper())
            // Re-enables the WhatsApp button one second later.
            handler.postDelayed(PWACricketEnableRunnable(activity), 1000)
    }

}
