package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardEnableRunnable(
    private val activity: DetailsScoreCardActivity
) : Runnable{

    override fun run() {
        // Re-enables the share; throws if the binding is already null.
        activity.binding!!.share.isEnabled= true
    }
}
