/*
 * ViewPager2 adapter for ranking pages that hands back the supplied fragments by index, one page
 * per list entry.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RankingPagerAdapter(activity: FragmentActivity,private val fragments:java.util.ArrayList<Fragment>)
    : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
