package app.feed.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.crypto.alert.AlertFragment
import app.feed.AppConstants
import app.feed.AdManager
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.OnboardingFlow
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric

/**
 * A user who signed up (languages and interests picked on the app's own screens) reaches home,
 * where the news feed is the home tab's view.
 */
abstract class FeedFlow : OnboardingFlow() {

    /** The device creates Picasso's provider as the app starts; Robolectric creates it when asked. */
    @Before
    fun createPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "master.feed.news.video.com.squareup.picasso")
    }

    @After
    fun forgetFeedState() {
        AppConstants.languageMap.clear()
        AppConstants.interestsByKey.clear()
        AppConstants.cricketPostId = ""
        AdManager.personalizationUpdated = false
    }

    /** Signs up as a guest picking the languages and interests at these rows, and returns home. */
    fun signUpToHome(languages: IntArray = intArrayOf(0), interests: IntArray = intArrayOf(0, 2, 3)): HomeActivity {
        val languageScreen = launch(LanguageActivity::class.java, loggedIn = true)
        tapRows(languageScreen.findViewById(R.id.rvLanguages), *languages)
        languageScreen.findViewById<View>(R.id.btnProceed).performClick()
        val interestScreen = waitForNext(languageScreen, InterestsActivity::class.java)
        tapRows(interestScreen.findViewById(R.id.rvInterests), *interests)
        interestScreen.findViewById<View>(R.id.btnProceed).performClick()
        return waitForNext(interestScreen, HomeActivity::class.java)
    }

    /**
     * The home tab's news feed: FeedHomeFragment's view (fragment_home), shown in the home screen
     * until HomeActivity's pager holds that fragment; waits for its first page's cards.
     */
    fun openNewsFeed(home: HomeActivity): NewsFeedList {
        val feed = home.layoutInflater.inflate(R.layout.fragment_home, null) as NewsFeedList
        home.setContentView(feed)
        waitFor("the feed's first page") { idleFor(50); pageList(feed, 0)?.adapter?.itemCount ?: 0 > 0 }
        return feed
    }

    fun page(feed: NewsFeedList, position: Int) = feed.fragmentList[position] as AlertFragment

    fun pageList(feed: NewsFeedList, position: Int): RecyclerView? = feed.fragmentList.getOrNull(position)?.view?.findViewById(R.id.rvFeed)
}
