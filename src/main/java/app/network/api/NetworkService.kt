/*
 * A Retrofit interface for the onboarding endpoints. Each method returns an RxJava Single that
 * emits one parsed response or an error. Authenticated calls pass the caller's Authorization value
 * through unchanged, with no prefix added.
 */
package app.network.api

import app.model.UpdateFbLogin
import app.model.UpdateGoogleLoginRequest
import app.network.api.request.SendOtpRequest
import app.network.api.request.VerifyOtpRequest
import app.network.api.response.SendOtpResponse
import app.model.Language
import app.model.UsernameCheckResponse
import io.reactivex.Single
import master.feed.news.video.data.model.InterestsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface NetworkService {

  @POST("send-otp")
  fun sendOtp(
    @Header("Authorization") token: String,
    @Body request: SendOtpRequest
  ): Single<SendOtpResponse>

  /**
   * Two update-user overloads share one path. The compile-time type of the body decides which is
   * called, and both emit the response as a String.
   */
  @POST("update-user")
  fun updateUser(
    @Header("Authorization") token: String,
    @Body request: UpdateFbLogin
  ): Single<String>

  @POST("update-user")
  fun updateUser(
    @Header("Authorization") token: String,
    @Body request: UpdateGoogleLoginRequest
  ): Single<String>

  @POST("verify-otp")
  fun verifyOtp(
    @Header("Authorization") token: String,
    @Body request: VerifyOtpRequest
  ): Single<SendOtpResponse>

  /**
   * The path text is sent exactly as written, and the username travels as a query parameter.
   */
  @GET("check-username-availablity")
  fun checkUsernameAvailability(
    @Query("username") username: String
  ): Single<UsernameCheckResponse>

  /**
   * When countryCode is null, Retrofit leaves the country_code query parameter out of the request.
   */
  @GET("get-languages")
  fun getLanguages(
    @Query("country_code") countryCode: String?
  ): Single<List<Language>>

  @GET("get-interests")
  fun getInterests(): Single<InterestsResponse>
}
