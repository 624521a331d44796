/*
 * Changes a user's feed interests and languages from the feed's drawer and from the add-interests
 * screen, and checks the backend's user, the lists AppConstants2 keeps and the feed's reload.
 * fromDrawer fires a drawer menu item and returns the screen it starts; storedUser fetches the
 * user with the saved token. Returning-user tests start from india, cricket and sports in English
 * on the backend. Sign-up tests start from onboarding rows that the assertions expect to give the
 * same three interests.
 */
package app.feed.home

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AdManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.network.ApiServiceBuilder
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.google.android.material.navigation.NavigationView
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalisationScreensTest : FeedFlow() {

    private fun storedUser() = ApiServiceBuilder().build()!!.getUser(NewsPrefs.instance!!.getString("JWT_TOKEN")).blockingGet().user!!

    /** Picks an entry of the feed's drawer and returns the screen it opens. */
    private fun <T : Activity> fromDrawer(home: HomeActivity, feed: NewsFeedList, item: Int, screen: Class<T>): T {
        // performIdentifierAction runs the item's action directly, without opening the drawer.
        feed.findViewById<NavigationView>(R.id.feedNavigation).menu.performIdentifierAction(item, 0)
        return next(home, screen)
    }

    /**
     * Maps every row position through labels in order, whether that row is selected or not.
     */
    private fun selected(list: RecyclerView, labels: (Int) -> String): List<String> =
        (0 until list.adapter!!.itemCount).map(labels)

    /** The SDK's start loads the interests the feed offers; the explore tab is never opened. */
    @Test
    fun feedInterestsChosenInTheDrawerAreSavedThroughTheServer() {
        val home = returningUserHome()
        val feed = openNewsFeed(home)
        val screen = fromDrawer(home, feed, R.id.feedInterests, FeedInterestsActivity::class.java)
        val grid = screen.binding!!.rvInterests
        val adapter = grid.adapter as app.feed.adapter.InterestGridAdapter
        // Nine interests are offered, and the three saved ones must come preselected in this
        // order.
        assertEquals(9, adapter.itemCount)
        assertEquals(listOf("india", "cricket", "sports"), adapter.interestList.filter { it.isSelected }.map { it.keyId })
        // Tapping row 1 adds world; the saved list puts it second, between india and cricket,
        // rather than last.
        tapRows(grid, 1)
        screen.binding!!.btnProceed.performClick()
        waitFor("the saved choice") { idleFor(100); screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("india", "world", "cricket", "sports"), storedUser().interests!!.map { it.keyId })
        assertEquals(listOf("india", "world", "cricket", "sports"), AppConstants2.interests.map { it.keyId })
        // The feed counts as reloaded once it holds four pages.
        waitFor("the reloaded feed") { idleFor(50); feed.fragmentList.size == 4 }
    }

    @Test
    fun fewerThanThreeInterestsAreNotSent() {
        val home = signUpToHome()
        val screen = fromDrawer(home, openNewsFeed(home), R.id.feedInterests, FeedInterestsActivity::class.java)
        // The two taps are expected to leave fewer than three interests chosen.
        tapRows(screen.binding!!.rvInterests, 2, 3)
        screen.binding!!.btnProceed.performClick()
        // Nothing should finish here, so the test idles a fixed 1500 ms; the screen stays open and
        // the backend keeps the original three.
        idleFor(1500)
        assertEquals("Choose at least three interests", latestToast())
        assertFalse(screen.isFinishing)
        assertEquals(listOf("india", "cricket", "sports"), storedUser().interests!!.map { it.keyId })
    }

    /** The SDK's start loads the languages the feed offers; the onboarding's screen never opens. */
    @Test
    fun feedLanguageChosenInTheDrawerIsSavedThroughTheServer() {
        val home = returningUserHome()
        val feed = openNewsFeed(home)
        val shown = page(feed, 0)
        val screen = fromDrawer(home, feed, R.id.feedLanguage, FeedLanguageActivity::class.java)
        val list = screen.binding!!.rvLanguages
        val adapter = list.adapter as app.feed.adapter.LanguageAdapter
        // Seven languages are offered in this order, with only English preselected.
        assertEquals(listOf("en", "hi", "bn", "ta", "te", "mr", "ur"), adapter.languageList.map { it.id })
        assertEquals(listOf("en"), adapter.languageList.filter { it.isSelected }.map { it.id })
        tapRows(list, 1)
        // Tapping Hindi must leave it as the only selected language.
        assertEquals(listOf("hi"), adapter.languageList.filter { it.isSelected }.map { it.id })
        screen.binding!!.btnProceed.performClick()
        waitFor("the saved choice") { idleFor(100); screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("hi"), storedUser().languages!!.map { it.id })
        assertEquals(listOf("hi"), AppConstants2.languages.map { it.id })
        // The reload is detected when the first page is no longer the object taken before the
        // change.
        waitFor("the reloaded feed") { idleFor(50); feed.fragmentList.firstOrNull() !== shown }
    }

    @Test
    fun languagesSavedBeforeAnyInterestGoOnToTheInterestsScreen() {
        val home = signUpToHome()
        val screen = fromDrawer(home, openNewsFeed(home), R.id.feedLanguage, FeedLanguageActivity::class.java)
        // Interests are emptied before proceeding, so saving the languages must start the
        // interests screen and finish this one.
        AppConstants2.interests = ArrayList()
        screen.binding!!.btnProceed.performClick()
        waitFor("the interests screen") { idleFor(100); shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(FeedInterestsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun addedInterestIsSavedOnBackAndTheFeedShowsIt() {
        val home = signUpToHome()
        val feed = openNewsFeed(home)
        feed.findViewById<View>(R.id.ivAddInterests).performClick()
        val screen = next(home, AddInterestsActivity::class.java)
        waitFor("both lists") { idleFor(50); screen.rvAllInterests.adapter != null }
        assertEquals(setOf("india", "cricket", "sports"), screen.selectedInterests.map { it.keyId }.toSet())
        // Business is the sixth interest offered.
        tapDrawnRow(screen.rvAllInterests, 5)
        assertEquals(4, screen.rvSelectedInterest.adapter!!.itemCount)
        // Saving happens on back: the screen finishes after the backend has the four interests,
        // and personalizationUpdated is raised.
        screen.onBackPressed()
        waitFor("the saved interests") { idleFor(50); screen.isFinishing }
        assertTrue(AdManager.personalizationUpdated)
        assertEquals(setOf("india", "cricket", "sports", "business"), storedUser().interests!!.map { it.keyId }.toSet())

        // Back on home, the feed reloads with the new interest.
        homeController!!.pause().resume()
        waitFor("the reloaded feed") { idleFor(50); feed.fragmentList.size == 4 }
        assertFalse(AdManager.personalizationUpdated)
        assertTrue("Business" in feed.interestAdapter!!.interests.map { it.label })
    }

    @Test
    fun addInterestsSearchesAndClosesWithoutSavingBelowThree() {
        val home = signUpToHome()
        openNewsFeed(home).findViewById<View>(R.id.ivAddInterests).performClick()
        val screen = next(home, AddInterestsActivity::class.java)
        waitFor("both lists") { idleFor(50); screen.rvAllInterests.adapter != null }
        // The filter keeps labels that contain "te" with case ignored, since Technology matches as
        // well as Entertainment.
        screen.findViewById<EditText>(R.id.etSearch).setText("te")
        assertEquals(listOf("Entertainment", "Technology"), screen.interestChooserAdapter.interests.map { it.label })

        // Tapping selected row 0 removes it, leaving two; with fewer than three, back closes at
        // once without saving, so the flag stays false and the backend keeps three.
        tapDrawnRow(screen.rvSelectedInterest, 0)
        assertEquals(2, screen.selectedInterests.size)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertFalse(AdManager.personalizationUpdated)
        assertEquals(3, storedUser().interests!!.size)
    }
}
