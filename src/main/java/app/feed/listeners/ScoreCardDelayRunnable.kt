package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardDelayRunnable(
    private val activity: DetailsScoreCardActivity
) : Runnable{

    override fun run() {
        // Re-enables the WhatsApp share; throws if the binding is already null.
        activity.binding!!.whatsappShare.isEnabled = true
    }
}
