/*
 * Robolectric tests of where the splash screen sends the user, given three flags stored in
 * AppPreferences. launch writes the flags, builds and sets up SplashActivity, advances the main
 * looper past the splash's wait and returns the intent it started. Each test then compares that
 * intent's target class name.
 */
package master.feed.news.video.ui.splash

import android.content.Intent
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(loggedIn: Boolean? = null, language: Boolean = false, interests: Boolean = false): Intent {
        val prefs = AppPreferences.getInstance()
        // A null loggedIn leaves IS_LOGGED_IN unwritten, so launch() sees the preference's stored
        // or default value; the other two flags are always written.
        loggedIn?.let { prefs.putBoolean("IS_LOGGED_IN", it) }
        prefs.putBoolean("language_selected", language)
        prefs.putBoolean("interest_selected", interests)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash waits 4 s before it moves on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        // Checking that the splash is finishing first shows it moved on instead of staying open.
        assertTrue(splash.isFinishing)
        // Null when nothing was started, which then fails the caller at component!!.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun newUserIsSentToSignUp() {
        assertEquals(SignUpActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun loggedInUserWithoutLanguageIsSentToLanguages() {
        // Logged in but language false gives LanguageActivity even though interests is also false,
        // so the language check comes before the interests check.
        assertEquals(LanguageActivity::class.java.name, launch(loggedIn = true).component!!.className)
    }

    @Test
    fun userWithLanguagesButNoInterestsIsSentToInterests() {
        assertEquals(InterestsActivity::class.java.name, launch(loggedIn = true, language = true).component!!.className)
    }

    @Test
    fun onboardedUserIsSentHome() {
        assertEquals(HomeActivity::class.java.name, launch(loggedIn = true, language = true, interests = true).component!!.className)
    }
}
