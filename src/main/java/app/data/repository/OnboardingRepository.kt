/*
 * Passes each onboarding call straight through to the Retrofit NetworkService and returns its
 * RxJava Single unchanged. Nothing here caches, transforms or subscribes, so callers choose
 * schedulers and handle errors. The database service given to the constructor is not used by any
 * method shown.
 */
package app.data.repository

import app.model.UpdateFbLogin
import app.model.UpdateGoogleLoginRequest
import app.network.api.NetworkService
import app.network.api.request.SendOtpRequest
import app.network.api.request.VerifyOtpRequest
import master.feed.news.video.data.local.db.DatabaseService

class OnboardingRepository(
    dbService: DatabaseService,
    val networkService: NetworkService
){

    /**
     * Calls the username availability endpoint with the given username and returns that check's
     * response.
     */
    fun searchInterests(username: String) = networkService.checkUsernameAvailability(username)

    fun sendOtp(auth: String, request: SendOtpRequest) = networkService.sendOtp(auth, request)

    fun verifyOtp(auth: String, request: VerifyOtpRequest) = networkService.verifyOtp(auth, request)

    /**
     * Both login methods post to the same update-user endpoint. Kotlin overload resolution on the
     * request type picks which NetworkService method, and so which body, is used.
     */
    fun loginWithFacebook(auth: String, request: UpdateFbLogin) = networkService.updateUser(auth, request)

    fun loginWithGoogle(auth: String, request: UpdateGoogleLoginRequest) = networkService.updateUser(auth, request)

    fun getLanguages(countryCode: String?) = networkService.getLanguages(countryCode)

    fun getInterests() = networkService.getInterests()
}
