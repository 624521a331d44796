/*
 * Switches the home view's feed pager to the clicked tab index; a null binding or pager leaves it
 * unchanged.
 */
package app.feed.ui

import android.view.View
import app.feed.listeners2.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CricketHomeView

class CricketHomeTabListener constructor(private val cricketHomeView: CricketHomeView) :
    OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        cricketHomeView.binding?.feedPager?.currentItem = position
    }
}
