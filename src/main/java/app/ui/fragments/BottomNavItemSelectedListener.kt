/*
 * Switches the home activity's view pager when a bottom navigation item is tapped. It pauses the
 * video page when leaving it, and refreshes the feed page before some switches. Pages are reached
 * by fixed indexes: item 0 is cast to FeedHomeFragment and item 2 to VideoFragment, so the
 * activity's fragments list must hold those types at those positions.
 */
package app.ui.fragments

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity

class BottomNavItemSelectedListener(private val owner: HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        owner.run {
            when (item.itemId) {
                R.id.videos -> {
                    (fragments[0] as FeedHomeFragment).refreshFeedItems()
                    // Passing false switches pages without a scroll animation. The video page's
                    // onResume is then called directly to restart it.
                    binding.viewPager.setCurrentItem(2, false)
                    (fragments[2] as VideoFragment).onResume()
                }
                R.id.home -> {
                    (fragments[2] as VideoFragment).pausePlayback()
                    binding.viewPager.setCurrentItem(0, false)
                }
                R.id.explore -> {
                    (fragments[2] as VideoFragment).pausePlayback()
                    (fragments[0] as FeedHomeFragment).refreshFeedItems()
                    binding.viewPager.setCurrentItem(1, false)
                }
                else -> {
                    (fragments[0] as FeedHomeFragment).refreshFeedItems()
                    (fragments[2] as VideoFragment).pausePlayback()
                    // Any other id falls back to page 0, as home does, and also refreshes the
                    // feed.
                    binding.viewPager.setCurrentItem(0, false)
                }
            }
            // Returning true shows the tapped item as selected.
            return true
        }
    }
}
