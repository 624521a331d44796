/*
 * Robolectric tests of how the splash starts when opened from a link, how long it waits, and which
 * ads it shows from the remote settings it stores. Each test builds SplashActivity, waits it out,
 * and follows the started activities with helpers inherited from OnboardingFlow. The feed SDK's
 * link builders and AppPreferences flags set up each case. Ad display is checked through messages
 * logged under the "Ads" tag.
 */
package master.feed.news.video.ui.splash

import android.content.Intent
import android.net.Uri
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.OnboardingFlow
import master.feed.news.video.ui.onboarding.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The splash's own start against the stand-in backend: the links it is opened with, the wait and
 * the ad switches the backend's remote settings give.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest : OnboardingFlow() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These are the same three flags the routing checks, so the splash treats this user as fully
     * onboarded; waiting for AppConstants2.userId makes the feed SDK's user exist before any link
     * is opened.
     */
    private fun signedUp() {
        AppPreferences.getInstance().putBoolean("IS_LOGGED_IN", true)
        AppPreferences.getInstance().putBoolean("language_selected", true)
        AppPreferences.getInstance().putBoolean("interest_selected", true)
        waitFor("the feed SDK's user") { AppConstants2.userId != null }
    }

    /** Opens the link as the phone would: the app's screen that takes it, with the link as data. */
    private fun openLink(link: Uri): SplashActivity {
        // ACTION_VIEW with CATEGORY_BROWSABLE is the intent a browser sends for a link. Resolving
        // it first checks that the manifest routes such links to SplashActivity before the splash
        // is built with that intent.
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        return Robolectric.buildActivity(SplashActivity::class.java, view).setup().get()
    }

    /** The short link the post page's share makes for post-101. */
    private fun postShortLink(): Uri =
        NewsFeedPageActivity.shortLink(app, NewsFeedPageActivity.postLink("post-101", "en"), "Title").result.shortLink

    /**
     * These are the messages logged under tag "Ads", in the order they were logged.
     */
    private fun shown(): List<String> = ShadowLog.getLogsForTag("Ads").map { it.msg }

    @Test
    fun sharedPostLinkOpensThePost() {
        signedUp()
        val splash = openLink(postShortLink())
        waitOutSplash()
        val home = next(splash, HomeActivity::class.java)
        val page = next(home, NewsFeedPageActivity::class.java)
        // The post loads after the page opens, so the post id is only checked once the caption has
        // text.
        waitFor("the linked post") { page.binding!!.captionText.text.isNotEmpty() }
        assertEquals("post-101", page.postId)
    }

    @Test
    fun matchesLinkOpensTheMatchesList() {
        signedUp()
        // The string resource is a format; "live_matches" fills its placeholder and comes back as
        // the matchesMode extra.
        val link = String.format(AppConstants2.dynamicLinkPrefix + "?" + app.getString(R.string.dynamic_link_live_matches), "live_matches")
        val splash = openLink(Uri.parse(link))
        waitOutSplash()
        val home = next(splash, HomeActivity::class.java)
        // This runs home's posted work, so its next started activity exists.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val matches = shadowOf(home).nextStartedActivity
        assertEquals(MatchesActivity::class.java.name, matches.component!!.className)
        assertEquals("live_matches", matches.getStringExtra("matchesMode"))
    }

    @Test
    fun linkForAUserNotSignedUpLeadsToSignUp() {
        // Without signedUp the link still ends at sign-up, so a link does not skip onboarding.
        val splash = openLink(postShortLink())
        waitOutSplash()
        next(splash, SignUpActivity::class.java)
    }

    @Test
    fun splashWaitsTheBackendsTimeout() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the remote settings") { AppPreferences.getInstance().getLong("splashTimeout", 0) == 3000L }
        waitOutSplash()
        next(first, SignUpActivity::class.java)
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // After the second launch, the stored 3000 ms timeout applies: nothing is started at 2900
        // ms, and sign-up opens after 100 ms more.
        idleFor(2900)
        assertNull(shadowOf(second).peekNextStartedActivity())
        idleFor(100)
        next(second, SignUpActivity::class.java)
    }

    /** The first launch shows no ad; home then gets the backend's ad switches for the next one. */
    @Test
    fun nextLaunchShowsTheAppOpenAdAndTheSplashAdThenGoesHome() {
        signedUp()
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitOutSplash()
        next(first, HomeActivity::class.java)
        // The first launch logs no ad, because the switches are not stored yet.
        assertEquals(emptyList<String>(), shown())
        waitFor("the ad switches") { AppPreferences.getInstance().getBoolean("showAppOpenAd", false) }
        assertTrue(AppPreferences.getInstance().getBoolean("showSplash", false))

        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitOutSplash()
        // The app-open ad is logged before the interstitial, and only then does home open.
        assertEquals(listOf("AppOpenAd shown", "InterstitialAd shown"), shown())
        next(second, HomeActivity::class.java)
    }
}
