package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardDelayRunnable(
    private val activity: DetailsScoreCardActivity
) : Runnable{

    override fun run() {
        // Re-enables fourthIcon; throws if the binding is already null.
        activity.binding!!.fourthIcon.isEnabled = true
    }
}
