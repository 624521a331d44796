/*
 * Runs each sign-up job end to end through OnboardingFlow. launch sets the login flags, waits for
 * the feed SDK's user, builds the splash and returns the first screen. The test fills that screen
 * and follows it with next when the start is immediate, or waitForNext when it depends on a
 * backend answer. Results are checked in AppPreferences, the SDK statics, and the user the backend
 * stored under the saved JWT. signUpWithPhone and otpSheet carry the phone and OTP steps that
 * several tests share.
 */
package master.feed.news.video.ui.onboarding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.feed.AppConstants2
import app.network.ApiServiceBuilder
import app.onboarding.signup.OtpBottomSheet
import master.feed.news.video.Backend
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.services.FacebookAccounts
import stub.services.GoogleAccounts
import stub.services.ShadowGraphRequest

/** The sign-up jobs, each from the app's start through the screens the app opens. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest : OnboardingFlow() {

    /** Types the number, reads the code from the server's SMS and types it into the OTP sheet. */
    private fun signUpWithPhone(number: String): UserDetailsActivity {
        // Both flags default to false, so the splash opens the sign-up screen.
        val signUp = launch(SignUpActivity::class.java)
        signUp.phoneNumberField!!.setText(number)
        signUp.findViewById<View>(R.id.btnProceed).performClick()
        val sheet = otpSheet(signUp)
        // Takes the first standalone four-digit group from the last SMS sent to +91 plus the
        // number, so 9876543210 is looked up as +919876543210. The assertions throw if no SMS or
        // no code was found.
        val otp = Regex("\\b\\d{4}\\b").find(Backend.lastSmsTo("+91$number")!!)!!.value
        // Puts one digit in each box, in order: digit 0 goes to etOne and digit 3 to etFour.
        listOf(sheet.binding!!.etOne, sheet.binding!!.etTwo, sheet.binding!!.etThree, sheet.binding!!.etFour)
            .forEachIndexed { i, box -> box.setText(otp[i].toString()) }
        // Verification waits on the backend, so the test polls until the OTP step starts the
        // profile form.
        return waitForNext(signUp, UserDetailsActivity::class.java)
    }

    /**
     * Reads the stored user back from the backend with the JWT the SDK saved. blockingGet holds
     * the test thread until the answer comes.
     */
    private fun storedUser() = ApiServiceBuilder().build()!!.getUser(NewsPrefs.instance!!.getString("JWT_TOKEN")).blockingGet().user!!

    @Test
    fun newUserSignsUpWithPhoneNumberAndOtp() {
        val details = signUpWithPhone("9876543210")

        assertEquals("9876543210", AppPreferences.getInstance().getString("number"))
        // The email field stays hidden on the phone path, unlike the social logins.
        assertFalse(details.findViewById<View>(R.id.etEmail).isShown)
    }

    @Test
    fun profileFormRegistersTheUserThenOpensLanguages() {
        val details = signUpWithPhone("9876500001")
        val name = details.findViewById<AppCompatEditText>(R.id.etName)
        // Waits until the stored profile has filled the name field, so the typed name is set after
        // that fill.
        waitFor("the stored profile") { !name.text.isNullOrEmpty() }
        name.setText("Asha Rao")
        details.usernameField!!.setText("asha_rao")
        // Moves the clock 500 ms after typing the username before polling for the availability
        // answer.
        idleFor(500)
        waitFor("the username check") { details.usernameAvailable }
        details.findViewById<View>(R.id.btnProceed).performClick()

        waitForNext(details, LanguageActivity::class.java)
        assertTrue(AppPreferences.getInstance().getBoolean("IS_LOGGED_IN", false))
        assertEquals("Asha Rao" to "asha_rao", storedUser().let { it.firstName to it.username })
    }

    @Test
    fun googleSignInOpensTheProfileFormWithNameAndEmail() {
        val signUp = launch(SignUpActivity::class.java)
        signUp.findViewById<View>(R.id.cvGoogle).performClick()
        // Hands the account straight to the sign-up screen. The form then opens at once, so next
        // is enough here.
        GoogleAccounts.signIn(signUp, "Meera Iyer", "meera@example.com")

        val details = next(signUp, UserDetailsActivity::class.java)
        // The account's display name goes into the username field, not the name field.
        assertEquals("Meera Iyer", details.usernameField!!.text.toString())
        assertEquals("meera@example.com", details.findViewById<AppCompatEditText>(R.id.etEmail).text.toString())
        assertTrue(details.findViewById<View>(R.id.etEmail).isShown)
    }

    @Test
    @Config(shadows = [ShadowGraphRequest::class])
    fun facebookLoginOpensTheProfileFormWithNameAndEmail() {
        val signUp = launch(SignUpActivity::class.java)
        signUp.findViewById<View>(R.id.cvFacebook).performClick()
        FacebookAccounts.logIn(signUp, "Ravi", "Kumar", "ravi@example.com")

        val details = waitForNext(signUp, UserDetailsActivity::class.java)
        // The first and last names arrive separately and are joined with one space.
        assertEquals("Ravi Kumar", details.usernameField!!.text.toString())
        assertEquals("ravi@example.com", details.findViewById<AppCompatEditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun guestGoesStraightToLanguages() {
        val signUp = launch(SignUpActivity::class.java)
        signUp.findViewById<View>(R.id.tvLoginAsGuest).performClick()

        next(signUp, LanguageActivity::class.java)
        assertTrue(AppPreferences.getInstance().getBoolean("IS_LOGGED_IN", false))
    }

    @Test
    fun pickedLanguagesAreSavedThenInterestsOpen() {
        // Logged in, but no language chosen yet, so the splash opens the language screen.
        val languages = launch(LanguageActivity::class.java, loggedIn = true)
        tapRows(languages.findViewById<RecyclerView>(R.id.rvLanguages), 0, 1)
        languages.findViewById<View>(R.id.btnProceed).performClick()

        waitForNext(languages, InterestsActivity::class.java)
        assertTrue(AppPreferences.getInstance().getBoolean("language_selected", false))
        // Rows 0 and 1 are stored as en and hi, in row order.
        assertEquals(listOf("en", "hi"), storedUser().languages!!.map { it.id })
    }

    @Test
    fun pickedInterestsAreSavedThenHomeOpens() {
        val interests = launch(InterestsActivity::class.java, loggedIn = true, languageSelected = true)
        // Rows 0, 2 and 3 become india, cricket and sports. The SDK statics and the stored user
        // both keep that order.
        tapRows(interests.findViewById<RecyclerView>(R.id.rvInterests), 0, 2, 3)
        interests.findViewById<View>(R.id.btnProceed).performClick()

        waitForNext(interests, HomeActivity::class.java)
        assertTrue(AppPreferences.getInstance().getBoolean("interest_selected", false))
        assertEquals(listOf("india", "cricket", "sports"), AppConstants2.interests.map { it.keyId })
        assertEquals(listOf("india", "cricket", "sports"), storedUser().interests!!.map { it.keyId })
    }
}

/** The OTP sheet the sign-up screen opens once the code is sent. */
fun OnboardingFlow.otpSheet(signUp: SignUpActivity): OtpBottomSheet {
    // The null-safe cast makes a missing sheet keep the wait going. Waiting for a non-null binding
    // makes sure its views exist before the boxes are used.
    waitFor("the OTP sheet") {
        (signUp.supportFragmentManager.findFragmentByTag("OtpBottomSheetFragment") as OtpBottomSheet?)?.binding != null
    }
    return signUp.supportFragmentManager.findFragmentByTag("OtpBottomSheetFragment") as OtpBottomSheet
}
