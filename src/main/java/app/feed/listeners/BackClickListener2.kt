/*
 * Click listener that hands a tap to the score card screen's onBackPressed handling.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity

class BackClickListener2(private val activity: DetailsScoreCardActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
