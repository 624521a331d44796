/*
 * Drives HomeActivity under Robolectric, mostly as a signed-up user. openHome writes the three
 * onboarding flags, builds the splash, runs its wait, then builds HomeActivity from the intent the
 * splash started. Each test then acts on the binding's views, the drawer's navigation menu or the
 * back key, and checks what home started, which fragment tag it added and whether it is finishing.
 * The main looper only moves when a test advances it, so idle or slideDrawer follows every action
 * before an assertion. The drawer also needs slideDrawer after each open or close before
 * isDrawerOpen reports the new state.
 */
package master.feed.news.video.ui.home

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import app.ads.NewsPrefs
import app.crypto.alert.FontChangeDialog
import app.ui.fragments.ExitDialogFragment
import app.ui.fragments.ExploreFragment
import app.ui.fragments.FeedHomeFragment
import app.ui.fragments.VideoFragment
import com.calvetec.newsfeedsdk.activity.SettingsActivity
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import com.google.android.gms.ads.AdView
import master.feed.news.video.Backend
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.SignUpActivity
import master.feed.news.video.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Each test opens the app as a user who finished sign-up: the splash, then the home it starts.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Advances the paused main looper's clock by one second and runs every task due in that time,
     * such as posted fragment transactions and pager callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The splash's wait before it moves on. */
    private fun waitOutSplash() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

    /**
     * Draws frames while the drawer slides: DrawerLayout moves it only when it is drawn.
     */
    private fun HomeActivity.slideDrawer() = repeat(20) {
        // The bitmap is 1x1 because only the draw pass matters, not the pixels. 20 frames 50 ms
        // apart give the drawer one second of animation time.
        window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Returns home already built and idled, so the fragments, banner and drawer are ready for the
     * test to use.
     */
    private fun openHome(): HomeActivity {
        val prefs = AppPreferences.getInstance()
        // These are written before the splash is built, so they are in place when it chooses its
        // next screen. The logout test shows that with IS_LOGGED_IN false the splash opens
        // SignUpActivity instead.
        prefs.putBoolean("IS_LOGGED_IN", true)
        prefs.putBoolean("language_selected", true)
        prefs.putBoolean("interest_selected", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitOutSplash()
        // Builds home from the splash's own intent so any extras the splash added reach
        // HomeActivity, as they would when launched by the system.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        return home
    }

    /**
     * Back on home shows the bottom sheet tagged "exit". The cast throws if no such fragment was
     * added, so a missing sheet fails here and not in a later assertion.
     */
    private fun openExitSheet(home: HomeActivity): ExitDialogFragment {
        home.onBackPressed()
        idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment
        assertEquals("Exit Master Feed?", sheet.requireView().findViewById<TextView>(R.id.exitText).text.toString())
        // The sheet's ad slot is filled from the backend's house ad, so this also checks that the
        // native ad reached the sheet.
        assertEquals("House ad for exit-native", sheet.requireView().findViewById<TextView>(R.id.ad_body_text).text.toString())
        return sheet
    }

    /** The bottom navigation switches the pager between home, explore and videos, and the pager the navigation. */
    @Test
    fun bottomNavigationAndPagerFollowEachOther() {
        // Starts the stand-alone backend within the test itself, since this class has no
        // @BeforeClass hook.
        Backend.start()
        val home = openHome()
        // This list order fixes the page indices used below: 0 is home, 1 is explore and 2 is
        // videos.
        assertEquals(listOf(FeedHomeFragment::class, ExploreFragment::class, VideoFragment::class), home.fragments.map { it::class })
        // Setting selectedItemId runs the navigation's selection listener just as a tap would,
        // which moves the pager.
        home.binding.bottomNavigation.selectedItemId = R.id.explore
        idle()
        assertEquals(1, home.binding.viewPager.currentItem)
        home.binding.bottomNavigation.selectedItemId = R.id.videos
        idle()
        assertEquals(2, home.binding.viewPager.currentItem)
        // The videos page is told it is visible when the pager lands on it, not merely created.
        assertTrue((home.fragments[2] as VideoFragment).isFeedResumed)
        // Moves the pager directly to check the other direction, where the pager's change selects
        // the navigation item.
        home.binding.viewPager.currentItem = 0
        idle()
        assertEquals(R.id.home, home.binding.bottomNavigation.selectedItemId)
    }

    /** The sticky notification's "reels" starts home on the videos page, a notification's "SDK://explore" on explore. */
    @Test
    fun extrasChooseTheStartPage() {
        Backend.start()
        // Builds home directly, without the splash, from an intent carrying one string extra, then
        // idles so the start page is applied.
        fun openWith(name: String, value: String) = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(name, value)).setup().get().also { idle() }
        val reels = openWith("fromSticky", "reels")
        // Comparing pairs checks the pager index and the selected tab together. Here "reels" must
        // give index 2 and the videos tab.
        assertEquals(2 to R.id.videos, reels.binding.viewPager.currentItem to reels.binding.bottomNavigation.selectedItemId)
        val explore = openWith("page", "SDK://explore")
        assertEquals(1 to R.id.explore, explore.binding.viewPager.currentItem to explore.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun toolbarMenuOpensTheDrawerUnderABannerHome() {
        val home = openHome()
        // The banner container's first child is an AdView. Having any child of its own shows an ad
        // was laid into it.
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
        // The privacy entry both closes the drawer and starts the page. The slide after it lets
        // the close animation finish before isDrawerOpen is read.
        home.binding.tvPrivacyPolicy.performClick()
        home.slideDrawer()
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // nextStartedActivity removes the intent from the shadow's queue, so each start is read
        // only once.
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://policies.example/privacy-policy/", page.getStringExtra("url"))
    }

    @Test
    fun webPageShowsItsUrlAndTheBackArrowClosesIt() {
        val home = openHome()
        // The terms entry is clicked without opening the drawer first; the click handler runs
        // either way.
        home.binding.tvTerms.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The shadow WebView records the last URL passed to it, which shows the page loaded the
        // intent's url extra.
        assertEquals("https://policies.example/terms-and-conditions/", shadowOf(web.binding.webView).lastLoadedUrl)
        web.binding.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun backOpensTheExitSheetAndExitClosesTheApp() {
        val home = openHome()
        val sheet = openExitSheet(home)
        // Exit finishes home directly, without a second confirmation.
        sheet.requireView().findViewById<TextView>(R.id.tvExitApp).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun cancelOnTheExitSheetKeepsTheApp() {
        val home = openHome()
        val sheet = openExitSheet(home)
        sheet.requireView().findViewById<TextView>(R.id.tvCancel).performClick()
        // Dismissing a DialogFragment commits its removal asynchronously, so the looper must run
        // before the tag lookup returns null.
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("exit"))
        assertFalse(home.isFinishing)
    }

    @Test
    fun backWithTheDrawerOpenClosesTheDrawerFirst() {
        val home = openHome()
        home.binding.ivMenu.performClick()
        home.slideDrawer()
        // With the drawer open, back only closes it. The null lookup below shows that no exit
        // sheet was added.
        home.onBackPressed()
        home.slideDrawer()
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertNull(home.supportFragmentManager.findFragmentByTag("exit"))
    }

    /**
     * Invokes the navigation menu item by id, as a tap on the drawer entry would, then idles so
     * any started screen or dialog is posted.
     */
    private fun HomeActivity.pick(itemId: Int) {
        binding.navigationView.menu.performIdentifierAction(itemId, 0)
        idle()
    }

    @Test
    fun languageAndInterestEntriesReopenTheirScreensAndTheirResultReloadsHome() {
        val home = openHome()
        home.binding.ivMenu.performClick()
        home.slideDrawer()
        home.pick(R.id.language)
        home.slideDrawer()
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The for-result record keeps both the intent and the request code. 10021 for languages
        // and 10022 for interests are what tell the two results apart in home.
        val languages = shadowOf(home).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, languages.intent.component!!.className)
        assertTrue(languages.intent.getBooleanExtra("alreadySelected", false))
        assertEquals(10021, languages.requestCode)
        home.pick(R.id.interests)
        val interests = shadowOf(home).nextStartedActivityForResult
        assertEquals(InterestsActivity::class.java.name, interests.intent.component!!.className)
        assertTrue(interests.intent.getBooleanExtra("alreadySelected", false))
        assertEquals(10022, interests.requestCode)
        // Delivers RESULT_OK for the interests request. Home then ends up destroyed, which is what
        // the test name calls reloading.
        shadowOf(home).receiveResult(interests.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(home.isDestroyed)
    }

    @Test
    fun moreAppsRateShareAndFontEntries() {
        val home = openHome()
        home.pick(R.id.more)
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", shadowOf(home).nextStartedActivity.dataString)
        home.pick(R.id.rate)
        val rate = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=master.feed.news.video", rate.dataString)
        // Share wraps its intent in a chooser. The real text intent travels in the chooser's
        // EXTRA_INTENT.
        home.pick(R.id.share)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the shareBodyText string, a newline, then the app's store page link.
        assertEquals(
            home.getString(R.string.shareBodyText) + "\nhttps://play.google.com/store/apps/details?id=master.feed.news.video",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
        home.pick(R.id.fontChange)
        // The font dialog is added under the tag "Home", not under a name of its own.
        assertTrue(home.supportFragmentManager.findFragmentByTag("Home") is FontChangeDialog)
    }

    @Test
    fun settingsEntryTurnsTheStickyNotificationOnAndOff() {
        val home = openHome()
        home.pick(R.id.settings)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val app = RuntimeEnvironment.getApplication()
        // Turning the switch on saves the pref and sends a "Dismiss" broadcast at once. The
        // foreground start is only requested after the idle that follows.
        settings.binding!!.toggleSwitch.performClick()
        assertTrue(NewsPrefs.getInstance()!!.getBoolean("is_sticky_service_on"))
        assertEquals("Dismiss", shadowOf(app).broadcastIntents.last().action)
        idle()
        val start = shadowOf(app).nextStartedService
        assertEquals("STARTFOREGROUND", start.action)
        // Robolectric records started services but does not run them. The test therefore builds
        // the service from the captured intent and delivers it with start id 1.
        val service = Robolectric.buildService(StickyNotificationService::class.java, start).create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Tap to read the latest news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Turning it off stops the running service and leaves the screen.
        val running = ActivityManager.RunningServiceInfo()
        running.service = ComponentName(app, StickyNotificationService::class.java)
        // Registers the service with the shadow ActivityManager, so a running-services lookup
        // lists it when the switch is turned off.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        // Lets the main looper's pending work from the first tap run out before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settings.binding!!.toggleSwitch.performClick()
        assertFalse(NewsPrefs.getInstance()!!.getBoolean("is_sticky_service_on"))
        assertTrue(settings.isFinishing)
        val stop = shadowOf(app).nextStartedService
        assertEquals("STOPFOREGROUND", stop.action)
        // The stop intent is delivered to the same service instance with start id 2. The service
        // then stops itself instead of being stopped from outside.
        service.withIntent(stop).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun logoutAsksThenClearsThePreferencesAndRestartsAtSignUp() {
        val home = openHome()
        home.pick(R.id.logout)
        // The logout entry shows a confirmation AlertDialog, and nothing is cleared until its
        // positive button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to logout?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(AppPreferences.getInstance().getBoolean("IS_LOGGED_IN", false))
        assertTrue(home.isFinishing)
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The restarted splash now sees IS_LOGGED_IN as false, so after its wait it opens sign-up
        // instead of home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        waitOutSplash()
        assertEquals(SignUpActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
