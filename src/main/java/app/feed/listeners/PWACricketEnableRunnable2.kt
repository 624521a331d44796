/*
 * Re-enables the cricket screen's share button when run; binding must be set, or the !! throws.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.PWACricketActivity

 class PWACricketEnableRunnable2 internal constructor(private val activity: PWACricketActivity) :
        Runnable {
        override fun run() {
            activity.binding!!.share.isEnabled = true
        }
    }
