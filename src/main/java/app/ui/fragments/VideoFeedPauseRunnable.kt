package app.ui.fragments

/**
 * Acts only while isFeedResumed is true. binding can be null once the view is gone.
 */
class VideoFeedPauseRunnable(private val owner: VideoFragment) : Runnable {

    override fun run() {
        owner.run {
            if (isFeedResumed) binding?.videoFeed?.playVideo()
        }
     }
}
