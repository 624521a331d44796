/*
 * Runs the splash screen. setupViews stores the preferences, starts analytics with the saved user
 * details and, when showSplash is set, loads an interstitial ad. Each onResume posts the stored
 * login flag to the view model's loginStatus, which LoginObserver watches. navigateNext shows a
 * loaded ad first, and the ad's closing callbacks clear it and call navigateNext again. With no ad
 * left, it routes to sign-up, language, interests or home, passing the deep-link fields to home as
 * extras.
 */
package master.feed.news.video.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import master.feed.news.video.data.local.prefs.AppPreferences
import app.di.component.BaseComponent
import app.di.component.OnboardingComponent
import master.feed.news.video.ui.base.observers.BaseActivity
import app.ads.nativead.CreatorViewModelFactory
import app.ads.nativead.InterstitialAdListener
import app.ads.nativead.NativeAdUtils
import app.splash.LoginObserver
import com.analytics.sdk.AppConstants
import com.analytics.sdk.model.UserDetails
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.onboarding.InterestsActivity
import master.feed.news.video.ui.onboarding.LanguageActivity
import master.feed.news.video.ui.onboarding.SignUpActivity

class SplashActivity : BaseActivity<SplashViewModel>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set by setupViews and read by onResume, so onResume relies on setupViews having run first.
     */
    private var appPreferences: AppPreferences? = null
    /**
     * Non-null only while a loaded ad waits to be shown. navigateNext shows it instead of routing,
     * and both closing callbacks reset it so the next call routes.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * When false, navigateNext sends the user to sign-up. When true, it walks the language,
     * interest and home checks.
     */
    var isRegistered = false
    /** Set once LoginObserver has scheduled the move on, so later statuses schedule nothing more. */
    var hasNavigated = false

    /**
     * Passed to HomeActivity only when non-empty. filename, matchType and link go only as a set,
     * so one empty value drops all three.
     */
    var postId = ""
    var podcastId = ""
    var filename = ""
    var matchType = ""
    var matchesMode = ""
    var link = ""
    var covidCard = ""

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loginStatus.observe(this, LoginObserver(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // onResume runs on every return to the screen, so each resume posts a status again;
            // LoginObserver schedules the move on only once.
            if (appPreferences == null) loginStatus.postValue(false)
            // A missing flag reads as false, so a fresh install posts false.
            val isLogin = appPreferences?.getBoolean("IS_LOGGED_IN", false)!!
            if (isLogin) {
                loginStatus.postValue(true)
            } else {
                loginStatus.postValue(false)
            }
        }
    }

    override fun injectComponent(activityComponent: BaseComponent) {
        (activityComponent as OnboardingComponent).run {
            val schedulerProvider = appComponent.getSchedulerProvider()
            val compositeDisposable = appComponent.getCompositeDisposable()
            val networkHelper = appComponent.getNetworkHelper()
            // The provider is keyed on the activity, so a recreated activity gets the existing
            // SplashViewModel. The factory lambda runs only when no SplashViewModel is stored.
            viewModel = ViewModelProviders.of(
                activityModule.activity,
                CreatorViewModelFactory(
                    SplashViewModel::class, {
                        SplashViewModel(
                            schedulerProvider,
                            compositeDisposable,
                            networkHelper
                        )
                    }
                )
            )[SplashViewModel::class.java]
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        appPreferences = AppPreferences.getInstance()

        //analytics add
        val userDetails: UserDetails? = UserDetails()
        // Missing values become empty strings, except the name, which falls back to "Anonymous".
        userDetails?.email = AppPreferences.getInstance()?.getString("email") ?: ""
        userDetails?.username = AppPreferences.getInstance()?.getString("username") ?: ""
        userDetails?.firstName = AppPreferences.getInstance()?.getString("name") ?: "Anonymous"
        userDetails?.phoneNumber = AppPreferences.getInstance()?.getString("number") ?: ""
        // A stored but empty name also becomes "Anonymous", so a saved name of "" ends as
        // "Anonymous".
        if (userDetails?.firstName == "") {
            userDetails?.firstName = "Anonymous"
        }
        // userDetails was built just above, so the non-null assertion holds.
        AppConstants().initialize(this, lifecycle, "116", "1.1.6", userDetails!!)

        val appName = findViewById<AppCompatTextView>(R.id.masterFeedText)
        // Both sides compare fixed literals. "masterFeedFlavour" differs from "bengaliFlavour", so
        // the second test is true and the title view is hidden.
        if ("masterFeedFlavour".equals("cricketFlavour", true) || "masterFeedFlavour" != "bengaliFlavour") {
            appName.visibility = View.GONE
        }
        if ("masterFeedFlavour" != "bengaliFlavour") {
            // The ad loads only when showSplash is stored as true. A missing key means no ad, and
            // navigateNext routes without showing one.
            if (AppPreferences.getInstance()!!.getBoolean("showSplash", false)) {
                NativeAdUtils.loadAd(
                    this@SplashActivity,
                    getString(R.string.splash_interstitial_ad_unit),
                    object : InterstitialAdListener {
                        override fun onAdLoaded(ad: InterstitialAd?) {
                            // Kept so the next navigateNext call shows this ad before leaving.
                            this@SplashActivity.interstitialAd = ad
                        }

                        // A failed load leaves interstitialAd null, so the splash routes on when
                        // its wait is over.
                        override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {}
                        override fun onAdShown() {}

                        override fun onAdDismissed() {
                            // Cleared before navigateNext so it routes on instead of showing the
                            // same ad again.
                            this@SplashActivity.interstitialAd = null
                            this@SplashActivity.navigateNext()
                        }

                        override fun onAdFailedToShow(adError: AdError?) {
                            this@SplashActivity.interstitialAd = null
                            this@SplashActivity.navigateNext()
                        }
                    })
            }
        }
    }


    interface OnFinishedListener {
        fun onFinished()
    }

    // Shows a loaded splash ad first; otherwise routes to sign-up, onboarding or home.
    fun navigateNext() {
        if (this.interstitialAd != null) {
            this.interstitialAd!!.show(this)
        } else if (this.isRegistered) {
            val appP = AppPreferences.getInstance()!!
            // The checks run in order. No language goes to LanguageActivity, a language without
            // interests goes to InterestsActivity, and both go to HomeActivity.
            if (appP.getBoolean("language_selected", false)) {
                if (appP.getBoolean("interest_selected", false)) {
                    val intent = Intent(this, HomeActivity::class.java)
                    if (covidCard.isNotEmpty()) intent.putExtra("covid_card", covidCard)
                    if(postId.isNotEmpty()) intent.putExtra("post_id",postId)
                    if(podcastId.isNotEmpty()) intent.putExtra("podcast_id",podcastId)

                    if (filename.isNotEmpty() && matchType.isNotEmpty() && link.isNotEmpty()) {
                        intent.putExtra("filename",filename)
                        intent.putExtra("matchType",matchType)
                        intent.putExtra("link",link)
                    }
                    if (matchesMode.isNotEmpty()) intent.putExtra("matchesMode", matchesMode)

                    startActivity(intent)
                } else startActivity(
                    Intent(
                        this@SplashActivity,
                        InterestsActivity::class.java
                    )
                )
            } else startActivity(
                Intent(
                    this@SplashActivity,
                    LanguageActivity::class.java
                )
            )
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        } else {
            startActivity(Intent(this@SplashActivity, SignUpActivity::class.java))
            finish()
        }
    }
}
