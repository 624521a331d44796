/*
 * Opens the home activity's navigation drawer from its start edge when the attached view is
 * clicked.
 */
package app.ui.fragments

import android.view.View
import androidx.core.view.GravityCompat
import master.feed.news.video.ui.home.HomeActivity

class OpenDrawerClickListener(private val owner: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.run { binding.drawerLayout.openDrawer(GravityCompat.START) }
    }
}
