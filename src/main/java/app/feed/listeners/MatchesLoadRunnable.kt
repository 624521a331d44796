/*
 * Pushes the cached live_matches cards into the matches activity's adapter, and is skipped when
 * the activity or its adapter is null.
 */
package app.feed.listeners

import app.feed.AppConstants.cardsMap
import com.calvetec.newsfeedsdk.activity.MatchesActivity

class MatchesLoadRunnable(private val activity: MatchesActivity?) :
        Runnable {

    override fun run() {
        val adapter = activity?.adapter
        if(adapter!=null)
            adapter?.updateItems(cardsMap["live_matches"]!!)
    }

}
