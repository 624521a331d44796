package master.feed.news.video

import android.app.Activity
import android.app.Application
import android.content.Context
import app.data.repository.OnboardingRepository
import app.di.component.AppComponent
import app.di.module.ApplicationModule
import app.di.module.DatabaseProvider
import app.di.module.NetworkServiceProvider
import app.feed.AppConstants2
import app.model.UserProfileRequest
import app.network.error.ContextHolder
import app.scheduler.IoSchedulerProvider
import app.scheduler.SchedulerProvider
import com.facebook.FacebookSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import master.feed.news.video.data.local.prefs.AppPreferences

open class MyApplication : Application() {

    lateinit var applicationComponent: AppComponent
    var appOpenAdManager: AppOpenAdManager? = null

    override fun onCreate() {
        super.onCreate()
        // This must come first: startFeedSdk reads AppPreferences.getInstance().
        AppPreferences.instance = AppPreferences(this)
        // The Facebook SDK's own init provider comes from its manifest, which no merger joins here.
        FacebookSdk.sdkInitialize(this)
        val applicationModule = ApplicationModule(this)
        // The database and network providers are built only when the repository is first asked
        // for, and every later caller gets that same repository.
        val onboardingRepository by lazy {
            OnboardingRepository(DatabaseProvider(applicationModule).get(), NetworkServiceProvider(applicationModule).get())
        }
        applicationComponent = object : AppComponent {
            override fun getOnboardingRepository(): OnboardingRepository = onboardingRepository

            // Each view model disposes its own on clearing, so every caller gets a new one.
            override fun getCompositeDisposable(): CompositeDisposable = CompositeDisposable()

            // Every caller gets a new provider.
            override fun getSchedulerProvider(): SchedulerProvider = IoSchedulerProvider()

            override fun getNetworkHelper(): ContextHolder = ContextHolder(this@MyApplication)
        }
        // Loading starts at app start, so an ad may be ready by the time the splash asks for it.
        appOpenAdManager = AppOpenAdManager().also { it.loadAd(this) }
        startFeedSdk()
    }

    /**
     * Starts the feed SDK for every user, a guest too, with the stored profile ("Anonymous" until
     * the profile form names the user, as the splash does); the screens read its user id.
     */
    private fun startFeedSdk() {
        val prefs = AppPreferences.getInstance()
        val profile = UserProfileRequest(
            email = prefs.getString("email") ?: "",
            username = prefs.getString("username") ?: "",
            firstName = prefs.getString("name")?.ifEmpty { null } ?: "Anonymous",
            phoneNumber = prefs.getString("number") ?: ""
        )
        // The app's key for the feed backend, which the SDK sends with the user's geo points.
        AppConstants2.apiKey = getString(R.string.feed_sdk_api_key)
        AppConstants2().start(this, ProcessLifecycleOwner.get().lifecycle, "116", "1.1.6", profile)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Keeps one app-open ad loaded and shows it when the splash asks; the listener hears when the
     * splash may go on, whether or not an ad was shown.
     */
    inner class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        private var isShowingAd = false

        fun loadAd(context: Context) {
            // At most one load is in flight and at most one ad is held.
            if (isLoadingAd || appOpenAd != null) return
            isLoadingAd = true
            AppOpenAd.load(context, getString(R.string.app_open_ad_unit), AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                    }
                })
        }

        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
            // A call made while an ad is showing is dropped, and its listener is never told.
            if (isShowingAd) return
            val ad = appOpenAd
            if (ad == null) {
                // With no ad ready, the splash is released at once and a load starts for the next
                // call.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // An ad shows only once. Clearing it here lets loadAd pass its guard and fetch
                    // the next one.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // On a failed show the splash goes on just as after a dismissal.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }
            }
            // This is set before show, so a second call during the show returns early.
            isShowingAd = true
            ad.show(activity)
        }
    }
}
