/*
 * ViewPager2 adapter that shows one page per fragment in the given list, in list order.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: FragmentActivity,private val fragments:java.util.ArrayList<Fragment>)
    : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance at that index and never builds a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
