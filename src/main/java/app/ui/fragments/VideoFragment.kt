/*
 * Hosts the video feed through view binding and ties it to the fragment's lifecycle. onResume
 * marks it resumed and posts delayed work, and onPause or pausePlayback marks it paused and pauses
 * the video. onDestroy stops playback and releases the current view holder.
 */
package app.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import master.feed.news.video.databinding.FragmentVideosBinding

import master.feed.news.video.R

class VideoFragment : Fragment() {

    /**
     * Set in onCreateView and read null-safely, so every use is skipped while it is null.
     */
    var binding: FragmentVideosBinding? = null
    /**
     * True from onResume until the next onPause or pausePlayback call.
     */
    var isFeedResumed = false

    companion object {

        const val defaultValue = 0

    }

    /**
     * The feed's resume work is posted 1500 ms later through VideoFeedPauseRunnable, which can
     * still run after the fragment has gone.
     */
    override fun onResume() {
        super.onResume()
        isFeedResumed = true
        Handler(Looper.getMainLooper()).postDelayed(VideoFeedPauseRunnable(this), 1500)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoFeed?.apply {
            // Playback is stopped first, then the holder at the current index is released.
            stopPlayback(playerView, playerPosition)
            // The lookup or the release may throw; the error is printed so onDestroy still
            // completes.
            try {
                val holder = viewHolders[currentIndex]
                if (holder != null) {
                    videoAdapter?.releaseHolder(holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_videos, container, false)
        binding = FragmentVideosBinding.bind(v)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        isFeedResumed = false
        binding?.videoFeed?.pauseVideo()
    }

    /**
     * Pauses the feed outside the lifecycle, with the same effect as onPause apart from the super
     * call.
     */
    fun pausePlayback() {
        isFeedResumed = false
        binding?.videoFeed?.pauseVideo()
    }

}
