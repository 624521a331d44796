package app.feed.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.crypto.alert.AlertFragment
import app.ads.nativead.NativeAdUtils
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import app.model.UpdateUserPersonalizationRequest
import app.network.ApiServiceBuilder
import master.feed.news.video.data.local.prefs.AppPreferences
import app.feed.AdManager
import app.ui.fragments.FeedHomeFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.services.GoogleFonts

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

    /** The phone holds Play services' font provider, which the font change asks. */
    @Before
    fun installFontProvider() = GoogleFonts.install()

    /**
     * These statics outlive a test in the same process; each is reset so a language map, cricket
     * post or typeface cannot leak into the next test.
     */
    @After
    fun forgetFeedState() {
        AppConstants.languageMap.clear()
        AppConstants.interestsByKey.clear()
        AppConstants.cricketPostId = ""
        AppConstants2.customTypeface = null
        AdManager.personalizationUpdated = false
        // The ads SDK keeps the last native ad for the process, which ends with the test.
        NativeAdUtils.nativeAd = null
        NativeAdUtils.nativeAdView = null
    }

    /** Signs up as a guest picking the languages and interests at these rows, and returns home. */
    fun signUpToHome(languages: IntArray = intArrayOf(0), interests: IntArray = intArrayOf(0, 2, 3)): HomeActivity {
        val languageScreen = launch(LanguageActivity::class.java, loggedIn = true)
        tapRows(languageScreen.findViewById(R.id.rvLanguages), *languages)
        languageScreen.findViewById<View>(R.id.btnProceed).performClick()
        val interestScreen = waitForNext(languageScreen, InterestsActivity::class.java)
        tapRows(interestScreen.findViewById(R.id.rvInterests), *interests)
        interestScreen.findViewById<View>(R.id.btnProceed).performClick()
        // The interests screen starts home itself; the test waits for that intent, then builds
        // home from it so homeController drives its lifecycle.
        waitFor("the home screen") { idleFor(100); shadowOf(interestScreen).peekNextStartedActivity() != null }
        homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(interestScreen).nextStartedActivity).setup()
        return homeController!!.get()
    }

    /**
     * A user who signed up before starts the app again: the app's flags as sign-up left them and
     * the user's choices on the backend (these interests, in English); returns home.
     */
    fun returningUserHome(interests: String = "india,cricket,sports"): HomeActivity {
        // The personalization call needs the user id, which is set later, once the feed SDK has a
        // user.
        waitFor("the feed SDK's user") { AppConstants2.userId != null }
        ApiServiceBuilder().build()!!.updateUserPersonalization(NewsPrefs.instance!!.getString("JWT_TOKEN"), AppConstants2.userId!!,
            UpdateUserPersonalizationRequest(interests, "en")).blockingGet()
        // Sets the flag sign-up would have left, so home opens as for a user who signed up before.
        AppPreferences.getInstance().putBoolean("interest_selected", true)
        return launch(HomeActivity::class.java, loggedIn = true, languageSelected = true)
    }

    /** The home screen's lifecycle, as the system drives it. */
    var homeController: ActivityController<HomeActivity>? = null

    /** The home tab's news feed: the NewsFeedList of the pager's FeedHomeFragment; waits for its first page's cards. */
    fun openNewsFeed(home: HomeActivity): NewsFeedList {
        val page = home.fragments[0] as FeedHomeFragment
        // The fragment's feed or first page may not exist yet, so a null list counts as not
        // loaded.
        waitFor("the feed's first page") { idleFor(50); page.newsFeed?.let { pageList(it, 0)?.adapter?.itemCount ?: 0 > 0 } == true }
        return page.newsFeed!!
    }

    /** Taps a row of a loaded list once a frame has drawn it (data-bound rows get their listeners then). */
    fun tapDrawnRow(list: RecyclerView, position: Int) {
        waitFor("the list to load") { (list.adapter?.itemCount ?: 0) > position }
        // The first pass creates the holders; their pending bindings run when the main looper
        // idles, so the second pass, after idling, lays out rows with listeners.
        repeat(2) { drawn ->
            if (drawn == 1) shadowOf(Looper.getMainLooper()).idle()
            // 4000 px tall, so rows further down the list also get holders.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        // A row beyond the laid-out height has no holder and fails at the !! here.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleFor(100)
    }

    /**
     * Throws ClassCastException when the page is another kind of fragment.
     */
    fun page(feed: NewsFeedList, position: Int) = feed.fragmentList[position] as AlertFragment

    /**
     * Null while the page is missing or its view not yet created, so waits can poll it.
     */
    fun pageList(feed: NewsFeedList, position: Int): RecyclerView? = feed.fragmentList.getOrNull(position)?.view?.findViewById(R.id.rvFeed)
}
