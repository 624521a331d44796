/*
 * Handles taps on the drawer menu. The interests and language items each start their own activity,
 * the font item shows a font dialog, and the drawer then closes for any item, matched or not.
 */
package app.feed.ui

import android.content.Intent
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.crypto.alert.FontChangeDialog
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.google.android.material.navigation.NavigationView
import master.feed.news.video.R

class NavigationItemListener(
    private val newsFeedList: NewsFeedList,
    private val drawerLayout: DrawerLayout
): NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == R.id.feedInterests) {
            val i = Intent(newsFeedList.context, FeedInterestsActivity::class.java)
            newsFeedList.context.startActivity(i)
        }
        else if (item?.itemId == R.id.feedLanguage) {
            val i = Intent(newsFeedList.context, FeedLanguageActivity::class.java)
            newsFeedList.context.startActivity(i)
        }
        else if (item?.itemId == R.id.fontChange) {
            // The list's context must be a FragmentActivity so its fragment manager can be
            // reached. The dialog is shown under the tag "Home".
            FontChangeDialog().show((newsFeedList.context as FragmentActivity).supportFragmentManager,"Home")
        }
        drawerLayout.closeDrawer(GravityCompat.START)
        // Returning true marks the item as handled, so the navigation view shows it as selected.
        return true
    }
}
