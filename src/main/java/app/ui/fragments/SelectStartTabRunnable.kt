/*
 * Picks the home pager's first page from the launching intent. It shows page 2 when the
 * "fromSticky" extra equals "reels", and page 0 otherwise, including when the extra is absent.
 */
package app.ui.fragments

import master.feed.news.video.ui.home.HomeActivity

class SelectStartTabRunnable(private val owner: HomeActivity) : Runnable {

    override fun run() {
        owner.run {
            if (intent.getStringExtra("fromSticky") == "reels") {
                binding.viewPager?.currentItem = 2
            } else {
                binding.viewPager?.currentItem = 0
            }
        }
    }
}
