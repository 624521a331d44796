package app.ui.fragments

import app.feed.AdManager
import master.feed.news.video.ui.home.HomeActivity

/**
 * "explore" is checked before "reels". An intent matching neither opens page 0.
 */
class RestoreTabRunnable(private val owner: HomeActivity) : Runnable {

    override fun run() {
        owner.run {
            if (AdManager.isNotification("explore", intent))
                binding.viewPager.setCurrentItem(1, false)
            else if (AdManager.isNotification("reels", intent))
                binding.viewPager.setCurrentItem(2, false)
            else binding.viewPager.setCurrentItem(0, false)
        }
    }
}
