/*
 * Runs the sign-up screen. setupViews binds the views, builds the Google sign-in client and a
 * Facebook callback manager, and gives each button its own listener class that holds this
 * activity. A Google sign-in result comes back through onActivityResult, which stores the account
 * fields in AppPreferences, asks the view model to log in and opens UserDetailsActivity.
 * observeViewModel connects three view model LiveData to observers, two of which share an OTP
 * bottom sheet holder and a boolean flag.
 */
package master.feed.news.video.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.feed.AppConstants
import app.feed.AdManager
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlin.jvm.internal.Ref
import master.feed.news.video.R
import master.feed.news.video.utils.SmsReceiver
import master.feed.news.video.data.local.prefs.AppPreferences
import app.di.component.BaseComponent
import app.di.component.OnboardingComponent
import master.feed.news.video.ui.base.observers.BaseActivity
import app.onboarding.signup.FacebookLoginClickListener
import app.onboarding.signup.GoogleSignInClickListener
import newsapp.main.core.shared.ui.onboarding.NoOpClickListener
import app.onboarding.signup.OtpVisibilityObserver
import app.onboarding.signup.OtpVerifyObserver
import app.onboarding.signup.SignUpClickListener
import app.onboarding.signup.ResendOtpObserver
import timber.log.Timber
import app.onboarding.signup.SignUpBackListener
import app.onboarding.signup.SignUpNextClickListener

class SignUpActivity : BaseActivity<OnboardingViewModel>() {
    /**
     * Set in setupViews, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    var smsReceiver: SmsReceiver? = null
    /**
     * Created in setupViews; until then the safe call in onActivityResult drops non-Google
     * results.
     */
    var callbackManager: CallbackManager? = null
    var loadingView: View? = null
    var progressBar: ProgressBar? = null
    var phoneNumberField: AppCompatEditText? = null
    /**
     * Stays empty until setupViews fills it, and is passed unchanged to loginWithGoogle.
     */
    var loginSource = ""

    override fun getLayoutId() = R.layout.activity_signup

    fun hideKeyboard(view: View) {
        // Uses the token of the given view's window, with flags 0, so any view attached to this
        // window works as the argument.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only the request code is used to choose the branch; resultCode is not checked on the Google
     * path, so a failure shows up as the ApiException from getResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google sign-in intent; everything else goes to the Facebook callbacks
        if (requestCode == 10023) {
            try {
                val signedInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult rethrows a failed or cancelled sign-in as ApiException, so the catch
                // below only logs the status code and the user stays on this screen.
                val account = signedInTask.getResult(ApiException::class.java)
                Timber.tag("signInResult").d(account.toString(), *arrayOf<Any>())
                val jsonString =
                    "{\"displayName:\"" + account.displayName + ",{\"email:\"" + account.email + ",{\"photoUrl:\"" + account.photoUrl + ",{\"serverAuthCode:\"" + account.serverAuthCode + ",{\"id:\"" + account.id + "{\"serverAuthCode:\"" + account.serverAuthCode + "}"

                // The same string that is saved under googleLoginJson is sent to the view model.
                AppPreferences.getInstance()!!.putString("googleLoginJson", jsonString)
                viewModel.loginWithGoogle(loginSource, jsonString)
                // Each key is written only when the account value is non-null, so an earlier
                // stored name or email remains otherwise; UserDetailsActivity reads both keys to
                // prefill its fields.
                if (account.displayName != null) {
                    AppPreferences.getInstance()!!.putString("name", account.displayName!!)
                }
                if (account.email != null) {
                    AppPreferences.getInstance()!!.putString("email", account.email!!)
                }
                val intent = Intent(this, UserDetailsActivity::class.java)
                // With isMobile false, UserDetailsActivity keeps its email field visible; finish
                // removes this screen from the back stack.
                intent.putExtra("isMobile", false)
                startActivity(intent)
                finish()
            } catch (e: ApiException) {
                Timber.tag("signInResult").d("${e.statusCode}", *arrayOf<Any>())
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregistering a receiver that was never registered throws, and the empty catch keeps
            // onDestroy from failing in that case.
            unregisterReceiver(smsReceiver)
        } catch (ignored: Exception) {
        }
    }

    override fun injectComponent(activityComponent: BaseComponent) {
        // The cast requires an OnboardingComponent; any other component type throws
        // ClassCastException.
        viewModel = (activityComponent as OnboardingComponent).createViewModel()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        loginSource = "${AdManager.getEnableSettingVersion(AppConstants.startAppId, AppConstants.authHeader)}"
        callbackManager = CallbackManagerImpl()
        loadingView = findViewById(R.id.viewLoading)
        progressBar = findViewById(R.id.pbLoading)
        phoneNumberField = findViewById(R.id.etEnterPhoneNumber)
        val loginButton = findViewById<LoginButton>(R.id.login_button)
        loginButton.setPermissions("em")
        // Asks for the default sign-in scopes plus email and an ID token for the client id stored
        // in string resources.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_client_id))
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        val nextBtn: AppCompatButton = findViewById(R.id.btnProceed)
        val loginAsGuest: AppCompatTextView = findViewById(R.id.tvLoginAsGuest)
        val backBtn: AppCompatImageView = findViewById(R.id.ivBack)
        val googleSignIn: CardView = findViewById(R.id.cvGoogle)
        val facebookLogin: CardView = findViewById(R.id.cvFacebook)
        nextBtn.setOnClickListener(SignUpClickListener(this))
        // Setting a listener makes the overlay clickable, so taps on it are consumed by the
        // overlay rather than reaching the views beneath it.
        loadingView!!.setOnClickListener(NoOpClickListener)
        backBtn.setOnClickListener(SignUpBackListener(this))
        loginAsGuest.setOnClickListener(SignUpNextClickListener(this))
        googleSignIn.setOnClickListener(GoogleSignInClickListener(this))
        facebookLogin.setOnClickListener(FacebookLoginClickListener(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isRegistered.observe(this, ResendOtpObserver(this))
        // State shared between the OTP observers below
        val otpBottomSheet = Ref.ObjectRef<app.onboarding.signup.OtpBottomSheet?>()
        val checkingDone = Ref.BooleanRef()
        viewModel.isSuccess.observe(this, OtpVisibilityObserver(this, otpBottomSheet))
        viewModel.isLoggedIn.observe(this, OtpVerifyObserver(this, checkingDone, otpBottomSheet))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
