/*
 * Re-enables the matches share button; it does nothing if the binding is null.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.MatchesActivity

class MatchesEnableRunnable(val activity: MatchesActivity): Runnable {
    override fun run() {
        activity.binding?.share?.isEnabled = true
    }
}
