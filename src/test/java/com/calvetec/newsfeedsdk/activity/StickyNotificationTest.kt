/*
 * Follows the sticky notification from home's settings to the views the service draws.
 * openSettings marks interests as picked, launches home, opens settings from the drawer and turns
 * the notification on. tab() selects a settings tab and waits for its page fragment, found by the
 * tag "f" plus the position, and marked() reads which icon rows show their pick mark.
 * notificationBar() replays the last service start the app asked for and inflates the foreground
 * notification's RemoteViews, so the tests check icons, sticker colour and search as the
 * notification lays them out.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.IconAdapter
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.OnboardingFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sticky notification: its icons and sticker picked in settings, its search. */
@RunWith(RobolectricTestRunner::class)
class StickyNotificationTest : OnboardingFlow() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** From the app's start: home's drawer opens settings, whose switch turns the notification on. */
    private fun openSettings(): SettingsActivity {
        // Set before launch so home starts for a user who is past interest selection.
        AppPreferences.getInstance().putBoolean("interest_selected", true)
        val home = launch(HomeActivity::class.java, loggedIn = true, languageSelected = true)
        home.binding.navigationView.menu.performIdentifierAction(R.id.settings, 0)
        val settings = next(home, SettingsActivity::class.java)
        settings.binding!!.toggleSwitch.performClick()
        return settings
    }

    /** The list of a settings tab, once picked. */
    private fun SettingsActivity.tab(position: Int): RecyclerView {
        binding!!.settingsTabs.getTabAt(position)!!.select()
        // The tab's fragment appears after the page change, so each round idles 50 ms until the
        // fragment tagged f plus the position, such as f1, has a view.
        waitFor("the tab's page") { idleFor(50); supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return supportFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById(R.id.rvIcons)
    }

    /** The names of the list's rows that show the pick mark. */
    private fun marked(list: RecyclerView): List<String> {
        idleFor(100)
        // Rows are read by adapter position, so marks come back in list order: picks at rows 0 and
        // 1 give news, then reels.
        val rows = (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as IconAdapter.IconViewHolder).binding }
        return rows.filter { it.selectedIcon.visibility == View.VISIBLE }.map { it.label.text.toString() }
    }

    /** The sticky notification as the service shows it when last started. */
    private fun notificationBar(): View {
        idleFor(1000)
        var start: Intent? = null
        // Drains the queue of started services and keeps the last, since each settings change may
        // start the service again; with an empty queue, start stays null.
        while (true) start = shadowOf(app).nextStartedService ?: break
        // The service is built from that last intent and given one start command, so its
        // foreground notification matches the latest settings.
        val service = Robolectric.buildService(StickyNotificationService::class.java, start).create().startCommand(0, 1)
        // contentView is a RemoteViews; applying it into a plain FrameLayout inflates real views
        // that can be found by id and clicked.
        return shadowOf(service.get()).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
    }

    @Test
    fun pickedIconsShowOnThePickedStickersColour() {
        val settings = openSettings()
        assertEquals(listOf("Icons", "Stickers"), (0..1).map { settings.binding!!.settingsTabs.getTabAt(it)!!.text.toString() })
        val icons = settings.tab(0)
        tapRows(icons, 0, 1)
        assertEquals(listOf("news", "reels"), marked(icons))
        val stickers = settings.tab(1)
        // Rows 0 and then 2 leave only maroon marked, so a second sticker pick replaces the first.
        tapRows(stickers, 0, 2)
        assertEquals(listOf("maroon"), marked(stickers))

        val bar = notificationBar()
        // The sticker's name is parsed as a colour, so maroon becomes the bar's background.
        assertEquals(Color.parseColor("maroon"), (bar.findViewById<View>(R.id.stickyBar).background as ColorDrawable).color)
        val shown = bar.findViewById<ViewGroup>(R.id.stickyIcons).children.toList()
        assertEquals(listOf("news", "reels"), shown.map { it.findViewById<View>(R.id.icon).contentDescription.toString() })
        shown[1].findViewById<View>(R.id.iconLayout).performClick()
        // The second icon's tap starts an activity whose fromSticky extra names that icon, here
        // reels.
        assertEquals("reels", shadowOf(app).nextStartedActivity.getStringExtra("fromSticky"))
    }

    @Test
    fun theNotificationsSearchOpensTheWebSearch() {
        openSettings()
        // The notification's search text starts WebActivity; the test builds it from that intent
        // and searches in it.
        notificationBar().findViewById<View>(R.id.searchText).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, search.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, search).setup().get()
        web.binding!!.searchInput.setText("monsoon session")
        web.binding!!.webContainer.performClick()
        assertEquals("https://www.google.com/search?q=monsoon+session", shadowOf(web.binding!!.webView).lastLoadedUrl)
        // The typed query is sent to Google with the space as a plus sign, and it is listed at
        // child 1 of content as the newest recent search.
        assertEquals("monsoon session", (web.binding!!.content.getChildAt(1) as TextView).text.toString())
    }
}
