/*
 * Tests the sign-up screens' refusals and edge paths: missing or short numbers, a wrong OTP and
 * resend, codes from the SMS retriever, the profile form's checks, minimum choices, and editing
 * choices from home. Each check reads the latest toast and then confirms that no next screen was
 * started. Some tests build a screen directly from an intent instead of launching through the
 * splash; they first wait for the feed SDK's user themselves. The toasts are compared with the
 * app's own string resources through text.
 */
package master.feed.news.video.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import org.robolectric.RuntimeEnvironment
import app.feed.AppConstants2
import app.model.Interest
import app.model.Language
import app.model.UserProfileRequest
import app.network.ApiServiceBuilder
import app.onboarding.signup.InterestsAdapter
import com.google.android.gms.auth.api.phone.SmsRetriever
import master.feed.news.video.Backend
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules and error paths the sign-up jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class SignUpRulesTest : OnboardingFlow() {

    /**
     * Resolves a string resource from the test application, so the toast checks follow the app's
     * own wording.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Returns the sign-up screen and the SMS body. The assertion throws if the backend sent no SMS
     * to +91 plus the number.
     */
    private fun requestOtp(number: String): Pair<SignUpActivity, String> {
        val signUp = launch(SignUpActivity::class.java)
        signUp.phoneNumberField!!.setText(number)
        signUp.findViewById<View>(R.id.btnProceed).performClick()
        otpSheet(signUp)
        return signUp to Backend.lastSmsTo("+91$number")!!
    }

    @Test
    fun phoneNumberMustBeGivenWithTenDigits() {
        val signUp = launch(SignUpActivity::class.java)
        val proceed = signUp.findViewById<View>(R.id.btnProceed)

        // With the field empty, the first refusal asks for a number at all.
        proceed.performClick()
        assertEquals(text(R.string.please_enter_your_phone_number), latestToast())

        signUp.phoneNumberField!!.setText("98765")
        proceed.performClick()
        assertEquals(text(R.string.please_enter_valid_phone_number), latestToast())
        idleFor(1000)
        // After a second of clock time, no SMS went to the five-digit number and no OTP sheet was
        // added, so the refusal stopped the request.
        assertNull(Backend.lastSmsTo("+9198765"))
        assertNull(signUp.supportFragmentManager.findFragmentByTag("OtpBottomSheetFragment"))
    }

    @Test
    fun resendWaitsForTheCountdownOrAWrongOtp() {
        val (signUp, sms) = requestOtp("9876500002")
        val sheet = otpSheet(signUp)
        idleFor(1000)
        // One second after the code is sent, the resend label still shows the countdown text.
        assertTrue(sheet.binding!!.tvResend.text.startsWith(text(R.string.resend_otp_in)))
        val code = Regex("\\b\\d{4}\\b").find(sms)!!.value
        // Adds one to the code and wraps at 10000, so 0427 becomes 0428 and 9999 becomes 0000.
        // Padding keeps four digits for the four boxes.
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')
        listOf(sheet.binding!!.etOne, sheet.binding!!.etTwo, sheet.binding!!.etThree, sheet.binding!!.etFour)
            .forEachIndexed { i, box -> box.setText(wrong[i].toString()) }

        waitFor("the refusal") { latestToast() == text(R.string.otp_failed) }
        // After the refusal the first box is cleared, resend becomes tappable at once, and no next
        // screen is started.
        assertEquals("", sheet.binding!!.etOne.text.toString())
        assertEquals(text(R.string.click_to_resend_otp), sheet.binding!!.tvResend.text.toString())
        assertNull(shadowOf(signUp).peekNextStartedActivity())

        sheet.binding!!.tvResend.performClick()
        waitFor("the resent code") { latestToast() == text(R.string.otp_resent_successfully) }
        // A resend produces a new SMS, different from the first one.
        assertNotEquals(sms, Backend.lastSmsTo("+919876500002"))
    }

    @Test
    fun smsFromTheRetrieverFillsAndVerifiesTheCode() {
        val (signUp, sms) = requestOtp("9876500003")

        // Delivers the SMS through SmsRetriever instead of typing the digits, and the app fills
        // and verifies the code from it.
        SmsRetriever.receive(sms)

        val details = waitForNext(signUp, UserDetailsActivity::class.java)
        assertTrue(details.intent.getBooleanExtra("isMobile", false))
    }

    @Test
    fun profileFormNeedsNameFreeUsernameAndEmailForSocialLogins() {
        // Registers another user with taken_name straight through the API, so the form's check
        // finds that name in use.
        ApiServiceBuilder().build()!!.registerUser(UserProfileRequest(firstName = "Other", username = "taken_name")).blockingGet()
        waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
        // isMobile false is the social-login form, where the email is shown and checked.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity::class.java).putExtra("isMobile", false)
        val details = Robolectric.buildActivity(UserDetailsActivity::class.java, intent).setup().get()
        val name = details.findViewById<AppCompatEditText>(R.id.etName)
        val email = details.findViewById<AppCompatEditText>(R.id.etEmail)
        val proceed = details.findViewById<View>(R.id.btnProceed)
        waitFor("the stored profile") { !name.text.isNullOrEmpty() }

        // Clears the name the stored profile filled in, to reach the first refusal.
        name.setText("")
        proceed.performClick()
        assertEquals(text(R.string.please_enter_your_name), latestToast())

        name.setText("Asha Rao")
        proceed.performClick()
        assertEquals(text(R.string.please_choose_a_username), latestToast())

        // Differs only in case from the registered taken_name, and the form still refuses it.
        details.usernameField!!.setText("Taken_Name")
        idleFor(500)
        // The name is taken, so usernameAvailable never turns true. The test waits for the icon
        // that shows the check has answered instead.
        waitFor("the username check") { details.availabilityIcon!!.visibility == View.VISIBLE }
        proceed.performClick()
        assertEquals(text(R.string.please_choose_a_different_username), latestToast())

        details.usernameField!!.setText("asha_free")
        idleFor(500)
        waitFor("the username check") { details.usernameAvailable }
        // An address with nothing after the @ fails the email check even though name and username
        // pass.
        email.setText("asha@")
        proceed.performClick()
        assertEquals(text(R.string.please_enter_a_valid_email_address), latestToast())
        assertNull(shadowOf(details).peekNextStartedActivity())
    }

    @Test
    fun languagesNeedOneAndInterestsThree() {
        val languages = launch(LanguageActivity::class.java, loggedIn = true)
        // Waits until the list has loaded, so the refusal comes from choosing nothing, not from an
        // empty list.
        waitFor("the languages") { (languages.findViewById<RecyclerView>(R.id.rvLanguages).adapter?.itemCount ?: 0) > 0 }
        languages.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(text(R.string.choose_atleast_one_language), latestToast())
        assertNull(shadowOf(languages).peekNextStartedActivity())

        val interests = launch(InterestsActivity::class.java, loggedIn = true, languageSelected = true)
        // Two interests are one short of the three required.
        tapRows(interests.findViewById<RecyclerView>(R.id.rvInterests), 0, 1)
        interests.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(text(R.string.choose_atleast_three_interests), latestToast())
        // Two seconds of clock time show that no delayed start follows the refusal.
        idleFor(2000)
        assertNull(shadowOf(interests).peekNextStartedActivity())
    }

    @Test
    fun editingFromHomeShowsTheChoicesAndReturnsThem() {
        // Built without launch, so the test waits for the SDK's user itself before the screens
        // need it.
        waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }
        // Preset choices stand for what the user picked earlier. The alreadySelected extra makes
        // the screens show them.
        AppConstants2.languages = arrayListOf(Language("hi", "Hindi", isSelected = true))
        AppConstants2.interests = arrayListOf(Interest("Sports", "sports"), Interest("Health", "health"), Interest("World", "world"))
        val context = RuntimeEnvironment.getApplication()

        val languages = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(context, LanguageActivity::class.java).putExtra("alreadySelected", true)).setup().get()
        waitFor("the languages") { languages.findViewById<RecyclerView>(R.id.rvLanguages).adapter != null }
        assertEquals(listOf("hi"), languages.languageAdapter.languageList.filter { it.isSelected }.map { it.id })
        languages.findViewById<View>(R.id.btnProceed).performClick()
        // Idles within the poll so the save answer is handled; the screen then finishes with
        // RESULT_OK for home.
        waitFor("the languages to be saved") { idleFor(100); languages.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(languages).resultCode)

        val interests = Robolectric.buildActivity(InterestsActivity::class.java,
            Intent(context, InterestsActivity::class.java).putExtra("alreadySelected", true)).setup().get()
        waitFor("the interests") { interests.findViewById<RecyclerView>(R.id.rvInterests).adapter != null }
        val adapter = interests.findViewById<RecyclerView>(R.id.rvInterests).adapter as InterestsAdapter
        // The selected interests come out in the adapter's list order, world then sports then
        // health, not in the order they were preset.
        assertEquals(listOf("world", "sports", "health"), adapter.interests.filter { it.isSelected }.map { it.keyId })
        interests.findViewById<View>(R.id.btnProceed).performClick()
        waitFor("the interests to be saved") { idleFor(100); interests.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(interests).resultCode)
    }
}
