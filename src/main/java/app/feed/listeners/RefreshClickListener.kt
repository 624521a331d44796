/*
 * Reloads the live matches list when the refresh view is clicked, by calling the activity's
 * loadLiveMatches.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.MatchesActivity

 class RefreshClickListener internal constructor(private val activity: MatchesActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            activity.loadLiveMatches()
        }
    }
