/*
 * Calls the feed's onVisible only if getGlobalVisibleRect reports part of it on screen.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.customview.VideoFeed

internal class VideoVisibilityTask(private val videoFeed: VideoFeed) :
    Runnable {
    override fun run() {
        if (videoFeed.getGlobalVisibleRect(videoFeed.tempR)) {
            videoFeed.onVisible()
        }
    }
}
