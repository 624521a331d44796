/*
 * Opens the start-side drawer on tap, unless the shared isDrawerLocked flag is set, in which case
 * the tap is ignored.
 */
package app.feed.ui

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.feed.AppConstants2

class OpenDrawerClickListener(
    private val drawerLayout: DrawerLayout
) : View.OnClickListener{
    override fun onClick(view: View?) {
        if(!AppConstants2.isDrawerLocked) {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
