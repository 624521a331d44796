package app.ui.fragments

import app.feed.AdManager
import master.feed.news.video.ui.home.HomeActivity

/**
 * "explore" is checked before "reels", then "cricketHome" (the cricket home over the pages). An
 * intent matching none opens page 0.
 */
class RestoreTabRunnable(private val owner: HomeActivity) : Runnable {

    override fun run() {
        owner.run {
            if (AdManager.isNotification("explore", intent))
                binding.viewPager.setCurrentItem(1, false)
            else if (AdManager.isNotification("reels", intent))
                binding.viewPager.setCurrentItem(2, false)
            else if (AdManager.isNotification("cricketHome", intent))
                showCricketHome()
            else binding.viewPager.setCurrentItem(0, false)
        }
    }
}
