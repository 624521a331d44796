/*
 * Collects a name, email and username after sign-up. setupViews prefills the fields from
 * AppPreferences and from a UserRepository fetch. It hides the email field when the activity is
 * launched with isMobile true. It then checks whether the typed username is available by calling
 * the view model's search after a 500 ms pause in typing. The public fields are shared state, read
 * and written by the nested timer and callback classes and by listener and observer classes that
 * receive the activity.
 */
package master.feed.news.video.ui.onboarding

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.core.model.UserResponse
import app.feed.core.repository.UserRepository
import master.feed.news.video.R
import master.feed.news.video.data.local.prefs.AppPreferences
import app.di.component.BaseComponent
import app.di.component.OnboardingComponent
import master.feed.news.video.ui.base.observers.BaseActivity
import app.onboarding.signup.BackClickListener2
import app.onboarding.signup.UserDetailsSubmitListener
import app.onboarding.signup.UsernameCheckObserver

class UserDetailsActivity : BaseActivity<OnboardingViewModel>() {
    var usernameField: AppCompatEditText? = null
    var availabilityIcon: AppCompatImageView? = null
    var loadingBar: ProgressBar? = null
    var mainProgressBar: ProgressBar? = null
    var proceedButton: AppCompatButton? = null
    /**
     * Set true when the text matches the user's own username and false whenever a new check starts
     * in UsernameCheckTimer.
     */
    var usernameAvailable = false
    /**
     * Empty until UserDetailsCallback succeeds; while it is empty, the own-username shortcut in
     * the text watcher never applies.
     */
    var username: String = ""
    /**
     * Holds at most one pending check, because each text change cancels the previous timer before
     * starting a new one.
     */
    var searchTimer: CountDownTimer? = null

    public override fun getLayoutId() = R.layout.activity_user_details

    override fun injectComponent(activityComponent: BaseComponent) {
        viewModel = (activityComponent as OnboardingComponent).createViewModel()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val nameField: AppCompatEditText = findViewById(R.id.etName)
        val emailField: AppCompatEditText = findViewById(R.id.etEmail)
        usernameField = findViewById(R.id.etUsername)
        availabilityIcon = findViewById(R.id.ivAvailable)
        loadingBar = findViewById(R.id.pbLoading)
        mainProgressBar = findViewById(R.id.mainPb)
        proceedButton = findViewById(R.id.btnProceed)
        val backBtn: AppCompatImageView = findViewById(R.id.ivBack)

        // A missing extra reads as false, so the email field is shown by default.
        if (this.intent.getBooleanExtra("isMobile", false)) {
            emailField.visibility = View.GONE
        } else {
            emailField.visibility = View.VISIBLE
        }

        // The watcher is added further down, so this setText does not trigger it, and the search
        // is therefore started directly, without the delay.
        if (AppPreferences.getInstance()!!.getString("name") != null) {
            usernameField!!.setText("${AppPreferences.getInstance()!!.getString("name")}")
            viewModel.search("${AppPreferences.getInstance()!!.getString("name")}")
        }
        if (AppPreferences.getInstance()!!.getString("email") != null) {
            emailField.setText("${AppPreferences.getInstance()!!.getString("email")}")
        }

        // The callback fills the name field with firstName and the username field with the stored
        // username.
        UserRepository().getUserResponse(AppConstants.authHeader, UserDetailsCallback(nameField, this))
        proceedButton?.setOnClickListener(UserDetailsSubmitListener(nameField, this, emailField))
        backBtn.setOnClickListener(BackClickListener2(this))

        usernameField!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The user's own current username needs no availability check
                if (username.isNotEmpty() && "$s" == username) {
                    usernameAvailable = true
                    loadingBar?.visibility = View.GONE
                    availabilityIcon?.visibility = View.VISIBLE
                    availabilityIcon?.setImageResource(R.drawable.ic_tick_selected)
                    availabilityIcon?.setColorFilter(
                        ContextCompat.getColor(this@UserDetailsActivity, android.R.color.holo_green_light),
                        PorterDuff.Mode.SRC_IN
                    )
                } else if (s != null && s.length > DEFAULT_CODE + 2) {
                    // Cancelling first means a check runs only for the text left after 500 ms
                    // without changes.
                    searchTimer?.cancel()
                    searchTimer = UsernameCheckTimer(this@UserDetailsActivity, s)
                    searchTimer?.start()
                } else {
                    availabilityIcon!!.visibility = View.GONE
                    loadingBar!!.visibility = View.GONE
                }
            }
        })
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun observeViewModel() {
        super.observeViewModel()

        // UsernameCheckObserver gets the activity, so it can reach the spinner, the icon and
        // usernameAvailable.
        viewModel.isLoading.observe(this, UsernameCheckObserver(this))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    // Delays the username availability check until typing pauses
    class UsernameCheckTimer(private val activity: UserDetailsActivity, private val sequence: CharSequence) :
        CountDownTimer(500, 500) {

        /**
         * Runs once, 500 ms after start. It swaps the icon for the spinner and marks the name as
         * unavailable until the view model's result arrives.
         */
        override fun onFinish() {
            activity.availabilityIcon!!.visibility = View.GONE
            activity.loadingBar!!.visibility = View.VISIBLE
            activity.usernameAvailable = false
            activity.viewModel.search(sequence.toString())
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    class UserDetailsCallback(private val text: AppCompatEditText, private val activity: UserDetailsActivity) :
        UserRepository.Callback {
        /**
         * Any exception in the body is caught and printed. A null username, for example, throws at
         * the !! after the first name has already been set, and the remaining steps are then
         * skipped.
         */
        override fun onSuccess(userDetails: UserResponse) {

            try {
                if (userDetails.user != null) {
                    text.setText(userDetails.user?.firstName)
                    // username is assigned before setText, so if the watcher is already attached,
                    // the text it sees equals username and it takes the own-username shortcut
                    // instead of starting a search.
                    activity.username = userDetails.user?.username!!
                    activity.usernameField?.setText(userDetails.user?.username)
                    // Only non-empty lists replace the SDK's selections; empty or null
                    // ones leave the previous values in place.
                    if (userDetails.user?.interests != null && userDetails.user?.interests!!.isNotEmpty()) {
                        AppConstants2.interests = userDetails.user?.interests!!
                    }
                    if (userDetails.user?.languages != null && userDetails.user?.languages!!.isNotEmpty()) {
                        AppConstants2.languages = userDetails.user?.languages!!
                    }

                    // The user's own username is shown as available directly, with no search
                    // request.
                    activity.availabilityIcon?.visibility = View.VISIBLE
                    activity.availabilityIcon?.setImageResource(R.drawable.ic_tick_selected)
                    activity.availabilityIcon?.setColorFilter(
                        ContextCompat.getColor(activity, android.R.color.holo_green_light),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
