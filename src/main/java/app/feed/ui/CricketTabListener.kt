/*
 * Moves the cricket feed pager to the clicked tab's position; a null pager makes the click do
 * nothing.
 */
package app.feed.ui

import android.view.View
import app.feed.listeners2.OnTabClickListener
import com.calvetec.newsfeedsdk.customview.CricketView

internal class CricketTabListener constructor(private val cricketView: CricketView) :
    OnTabClickListener {
    override fun onTabClicked(v: View, position: Int) {
        cricketView.vpCricketFeed?.setCurrentItem(position)
    }
}
