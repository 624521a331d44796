/*
 * Keeps the interest list in step with the news feed pager. On each page selection it clears the
 * first selected interest, marks the interest at the page's position, redraws both rows and
 * scrolls the list there.
 */
package app.feed.ui

import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import app.model.Interest
import kotlin.jvm.internal.Ref

class NewsFeedPageChangeCallback(private val newsFeedList : NewsFeedList,private val interestsRef: Ref.ObjectRef<ArrayList<Interest>>) :  ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        try{
            if(interestsRef.element.size>0) {
                for ((interestCount,s) in interestsRef.element.withIndex()) {
                    if(s.isSelected){
                        interestsRef.element[interestCount].isSelected = false
                        newsFeedList.interestAdapter?.notifyItemChanged(interestCount)
                        break
                    }
                }
                // Page and interest indices are taken to match; an out-of-range position throws
                // and is caught below.
                interestsRef.element[position].isSelected = true
                newsFeedList.interestAdapter?.notifyItemChanged(position)
                newsFeedList.interestAdapter?.interests = interestsRef.element
                newsFeedList.interestsRecyclerView?.scrollToPosition(position)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
