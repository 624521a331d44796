/*
 * Runnable that reloads the given PostNativeDetailActivity each time it runs.
 */
package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity

class PostDetailRefreshRunnable(private val activity: PostNativeDetailActivity) : Runnable {
    override fun run() {
        activity.reload()
    }

}
