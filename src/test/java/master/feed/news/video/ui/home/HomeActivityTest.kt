package master.feed.news.video.ui.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.ui.fragments.ExitDialogFragment
import com.google.android.gms.ads.AdView
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each test opens the app as a user who finished sign-up: the splash, then the home it starts.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Draws frames while the drawer slides: DrawerLayout moves it only when it is drawn.
     */
    private fun HomeActivity.slideDrawer() = repeat(20) {
        window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun openHome(): HomeActivity {
        val prefs = AppPreferences.getInstance()
        prefs.putBoolean("IS_LOGGED_IN", true)
        prefs.putBoolean("language_selected", true)
        prefs.putBoolean("interest_selected", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        return home
    }

    private fun openExitSheet(home: HomeActivity): ExitDialogFragment {
        home.onBackPressed()
        idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment
        assertEquals("Exit Master Feed?", sheet.requireView().findViewById<TextView>(R.id.exitText).text.toString())
        assertEquals("House ad for exit-native", sheet.requireView().findViewById<TextView>(R.id.ad_body_text).text.toString())
        return sheet
    }

    @Test
    fun toolbarMenuOpensTheDrawerUnderABannerHome() {
        val home = openHome()
        assertTrue((home.binding.bannerAd.getChildAt(0) as AdView).childCount > 0)
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        home.binding.ivMenu.performClick()
        home.slideDrawer()
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun privacyPolicyInTheDrawerOpensItsPage() {
        val home = openHome()
        home.binding.ivMenu.performClick()
        home.slideDrawer()
        home.binding.tvPrivacyPolicy.performClick()
        home.slideDrawer()
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://policies.example/privacy-policy/", page.getStringExtra("url"))
    }

    @Test
    fun webPageShowsItsUrlAndTheBackArrowClosesIt() {
        val home = openHome()
        home.binding.tvTerms.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("https://policies.example/terms-and-conditions/", shadowOf(web.binding.webView).lastLoadedUrl)
        web.binding.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun backOpensTheExitSheetAndExitClosesTheApp() {
        val home = openHome()
        val sheet = openExitSheet(home)
        sheet.requireView().findViewById<TextView>(R.id.tvExitApp).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun cancelOnTheExitSheetKeepsTheApp() {
        val home = openHome()
        val sheet = openExitSheet(home)
        sheet.requireView().findViewById<TextView>(R.id.tvCancel).performClick()
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("exit"))
        assertFalse(home.isFinishing)
    }

    @Test
    fun backWithTheDrawerOpenClosesTheDrawerFirst() {
        val home = openHome()
        home.binding.ivMenu.performClick()
        home.slideDrawer()
        home.onBackPressed()
        home.slideDrawer()
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertNull(home.supportFragmentManager.findFragmentByTag("exit"))
    }
}
