/*
 * Onboarding view model that runs the sign-up and login calls and exposes their outcomes as
 * LiveData. Each public method starts one repository call on the io scheduler and adds the
 * subscription to the shared CompositeDisposable, which BaseViewModel disposes in onCleared.
 * Results and errors go to consumer objects. Most of them are given this view model, while the
 * Facebook and Google success consumers are shared singletons that are not given it.
 */
package master.feed.news.video.ui.onboarding

import androidx.lifecycle.MutableLiveData

import app.model.Language
import master.feed.news.video.data.model.InterestsResponse
import app.network.api.request.SendOtpRequest
import app.network.api.request.VerifyOtpRequest
import app.data.repository.OnboardingRepository
import app.onboarding.signup.AvailabilityConsumer
import app.feed.news.video.ui.onboarding.FbLoginSuccessConsumer
import app.feed.news.video.ui.onboarding.GoogleLoginSuccessConsumer
import app.onboarding.signup.LoadingErrorConsumer
import app.onboarding.signup.OnboardingErrorConsumer2
import app.onboarding.signup.SendOtpErrorConsumer
import app.onboarding.signup.ConditionalStatusConsumer
import app.onboarding.signup.SignInErrorConsumer
import app.onboarding.signup.UsernameErrorConsumer
import app.onboarding.signup.StatusConsumer
import app.network.error.ContextHolder
import app.scheduler.SchedulerProvider

import app.model.SocialLoginFb
import app.model.SocialLoginGoogle
import app.model.UpdateFbLogin
import app.model.UpdateGoogleLoginRequest

import io.reactivex.disposables.CompositeDisposable

import master.feed.news.video.ui.base.BaseViewModel

class OnboardingViewModel(
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkHelper: ContextHolder,
    var onboardingRepository: OnboardingRepository,
) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {
    /**
     * List elements are nullable, so observers have to handle null entries.
     */
    var languages = MutableLiveData<List<Language?>>()
    var interests = MutableLiveData<InterestsResponse?>()
    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var isLoggedIn = MutableLiveData<Boolean>()
    var isRegistered = MutableLiveData<Boolean>()

    /**
     * Empty; this view model needs no setup step.
     */
    override fun initialize() {}

    fun search(query: String) {
        // Each call adds a new subscription. Earlier searches are not cancelled, so their results
        // can arrive after later ones.
        compositeDisposable.addAll(onboardingRepository.searchInterests(query)
            .subscribeOn(schedulerProvider.io())
            .subscribe(AvailabilityConsumer(this), UsernameErrorConsumer(this)))
    }

    /**
     * isSignUp is passed to the success consumer, so the same OTP request is handled differently
     * on success for sign-up and for login.
     */
    fun loginWithPhone(auth: String, number: String, appName: String, code: String, isSignUp: Boolean) {
        compositeDisposable.addAll(onboardingRepository.sendOtp(
            auth, SendOtpRequest(
                number,
                appName,
                code
            )
        )
            .subscribeOn(schedulerProvider.io())
            .subscribe(ConditionalStatusConsumer(isSignUp, this), SendOtpErrorConsumer(this)))
    }

    fun loginWithFacebook(auth: String, fbjson: String) {
        // The Facebook payload string is wrapped twice, in SocialLoginFb and then UpdateFbLogin,
        // before it is sent.
        compositeDisposable.addAll(onboardingRepository.loginWithFacebook(auth, UpdateFbLogin(SocialLoginFb(fbjson)))
            .subscribeOn(schedulerProvider.io())
            .subscribe(FbLoginSuccessConsumer, OnboardingErrorConsumer2(this)))
    }

    fun loginWithGoogle(auth: String, googleJson: String) {
        compositeDisposable.addAll(onboardingRepository.loginWithGoogle(
            auth, UpdateGoogleLoginRequest(SocialLoginGoogle(googleJson))
        )
            .subscribeOn(schedulerProvider.io())
            .subscribe(GoogleLoginSuccessConsumer, SignInErrorConsumer(this)))
    }

    /**
     * Sends the phone number with the entered code. It does not call sendOtp first; the screen has
     * to call loginWithPhone before this.
     */
    fun verifyOtp(auth: String, number: String, otp: String) {
        compositeDisposable.addAll(onboardingRepository.verifyOtp(
            auth, VerifyOtpRequest(
                number,
                otp
            )
        )
            .subscribeOn(schedulerProvider.io())
            .subscribe(StatusConsumer(this), LoadingErrorConsumer(this)))
    }
}
