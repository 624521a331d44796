/*
 * Re-enables the matches screen's whatsappShare button when run; a null activity or binding skips
 * it.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.MatchesActivity

class MatchesEnableRunnable2(private val activity: MatchesActivity?) :
        Runnable {

    override fun run() {
            activity?.binding?.whatsappShare?.isEnabled = true
    }

}
