package app.feed.listeners

import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.ArrayList

/**
 * Sets each settings tab's title from tabTitles by index; tabTitles needs an entry for every page.
 */
class SettingsTabConfigurator(private val tabTitles: ArrayList<String>, private val activity: SettingsActivity) : TabLayoutMediator.TabConfigurationStrategy{

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        tab.text = tabTitles[i]
        // Only the first tab moves the pager, with smooth scrolling, so it rests there.
        if (i == 0) activity.binding!!.settingsPager.setCurrentItem(tab!!.position, true)
    }
}
