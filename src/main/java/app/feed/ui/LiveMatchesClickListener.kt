/*
 * On tap, starts the matches activity from the live matches view's context, with the extra
 * matchesMode set to "live_matches".
 */
package app.feed.ui

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView

class LiveMatchesClickListener(
    private val liveMatchesView: LiveMatchesView
): View.OnClickListener {
    override fun onClick(v: View?) {
        liveMatchesView.context.startActivity(Intent(liveMatchesView.context, MatchesActivity::class.java).putExtra("matchesMode", "live_matches"))
    }

}
