package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.PWACricketActivity

/**
 * Restores the WhatsApp button after the share delay.
 */
class PWACricketEnableRunnable(private val activity: PWACricketActivity?) :
        Runnable {

    override fun run() {
            // Throws if the activity is null.
            activity?.binding!!.whatsappShare.isEnabled = true
    }

}
