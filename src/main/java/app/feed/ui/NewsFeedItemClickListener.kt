/*
 * Jumps the news feed's view pager to the clicked child's position, with no scroll animation.
 */
package app.feed.ui

import android.view.View
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import app.feed.listeners2.OnChildClickListener

class NewsFeedItemClickListener(private val newsFeedList: NewsFeedList) : OnChildClickListener {
    override fun onChildClick(view: View, position: Int) {
        newsFeedList.viewPager?.setCurrentItem(position, false)
    }
}
