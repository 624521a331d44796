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
        // Each configured tab also moves the pager to that tab's position, with smooth scrolling.
        activity.binding!!.settingsPager.setCurrentItem(tab!!.position, true)
    }
}
