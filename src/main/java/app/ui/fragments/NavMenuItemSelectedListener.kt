/*
 * Handles the navigation drawer menu. Each item starts another screen, opens a store page or share
 * chooser, shows the font dialog, or asks to confirm logout. The language and interests screens
 * are started for a result with request codes 10021 and 10022, so the activity's result handling
 * must use those same codes. After the when, the drawer is closed and the tap is reported as
 * handled.
 */
package app.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.google.android.material.navigation.NavigationView
import app.crypto.alert.FontChangeDialog
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity

class NavMenuItemSelectedListener(private val owner: HomeActivity) : NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(menu: MenuItem): Boolean {
        owner.run {
            when (menu.itemId) {
                R.id.language -> {
                    val intent = Intent(this, LanguageActivity::class.java)
                    // Both onboarding screens receive "alreadySelected" = true. Request code 10021
                    // marks the language result.
                    intent.putExtra("alreadySelected", true)
                    startActivityForResult(intent, 10021)
                }
                R.id.interests -> {
                    val intent = Intent(this, InterestsActivity::class.java).apply {
                        putExtra("alreadySelected", true)
                    }
                    // Request code 10022 marks the interests result.
                    startActivityForResult(intent, 10022)
                }
                R.id.more -> {
                    val uri =
                        Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")
                    val goToMarket = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    try {
                        // Opens the developer's store page through any app that handles this link.
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/dev?id=1234567890123456789"
                                )
                            )
                        )
                    }
                }
                R.id.rate -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                R.id.share -> {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    // The shared text is the shareBodyText string, a newline, then a store link
                    // built from the application context's package name.
                    val shareBody =
                        getString(R.string.shareBodyText) + "\n" + "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App")
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    // createChooser shows an app picker instead of sending to a default app.
                    startActivity(Intent.createChooser(sharingIntent, "Share via"))
                }
                R.id.fontChange -> {
                    FontChangeDialog().show(this.supportFragmentManager, "Home")
                }
                R.id.logout -> {
                    // Only "Yes" runs LogoutDialogListener. "No" has a null listener, so it just
                    // dismisses the dialog.
                    AlertDialog.Builder(this)
                        .setTitle("Logout")
                        .setMessage("Are you sure you want to logout?")
                        .setPositiveButton(
                            "Yes",
                            LogoutDialogListener(this)
                        )
                        .setNegativeButton("No", null).show()
                }
                R.id.settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
            }
            // This runs after the when, so the drawer closes for every item, including ids not
            // matched above.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
    }
}
