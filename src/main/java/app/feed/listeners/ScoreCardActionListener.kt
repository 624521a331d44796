/*
 * Tap calls setupTabs on the score card details activity and does nothing else.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class ScoreCardActionListener(private val activity: DetailsScoreCardActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setupTabs()
    }
}
