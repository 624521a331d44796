package app.feed.ui

import android.content.ContextWrapper
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import master.feed.news.video.R

/**
 * Builds a centered text tab per title and moves the pager to the first tab.
 */
class RankingTabConfigurator(
    private val rankingView: PlayerRankingView,
    private val tabTitles: ArrayList<String>,
    private val viewPager: ViewPager2,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Uses the wrapper's base context, so rankingView.context must be a ContextWrapper or the
        // cast throws.
        val rootView = TextView((rankingView.context as ContextWrapper).baseContext)
        rootView.text = tabTitles[position]
        // Prefers the shared cached typeface and falls back to Roboto Medium.
        if (AppConstants2.customTypeface == null) {
            rootView.typeface = ResourcesCompat.getFont(
                (rankingView.context as ContextWrapper).baseContext,
                R.font.roboto_medium
            )
        } else {
            rootView.typeface = AppConstants2.customTypeface
        }
        rootView.gravity = Gravity.CENTER
        tab.customView = rootView
        // Runs for each tab as it is configured; only the first tab moves the pager, so it rests there.
        if (position == 0) viewPager.setCurrentItem(tab.position, true)
    }
}
