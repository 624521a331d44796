package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TabConfigurationStrategy for the score card tabs of DetailsScoreCardActivity
 */
class ScoreCardTabConfigurator(
    private val tabTitles: ArrayList<String>,
    private val activity: DetailsScoreCardActivity
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Called once per tab; position must be below tabTitles.size. The first tab's call also moves
     * the pager there, with smooth scrolling.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
        if (position == 0) activity.binding!!.vpCommentary.setCurrentItem(tab.position, true)
    }
}
