package app.network.api

import app.model.UpdateFbLogin
import app.model.UpdateGoogleLoginRequest
import app.network.api.request.SendOtpRequest
import app.network.api.request.VerifyOtpRequest
import app.network.api.response.SendOtpResponse
import app.network.model.InterestsResponse
import app.network.model.Language
import app.network.model.UsernameCheckResponse
import o.a.q_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are resolved against the base URL set in NetworkServiceProvider, so they carry no leading
 * slash.
 */
interface NetworkService {

  @POST("send-otp")
  fun sendOtp(
    @Header("Authorization") token: String,
    @Body request: SendOtpRequest
  ): q_2<SendOtpResponse>

  @POST("update-user")
  fun updateUser(
    @Header("Authorization") token: String,
    @Body request: UpdateFbLogin
  ): q_2<String>

  /**
   * Overload of updateUser: both post to the same path, and the body type alone picks which one is
   * called.
   */
  @POST("update-user")
  fun updateUser(
    @Header("Authorization") token: String,
    @Body request: UpdateGoogleLoginRequest
  ): q_2<String>

  @POST("verify-otp")
  fun verifyOtp(
    @Header("Authorization") token: String,
    @Body request: VerifyOtpRequest
  ): q_2<SendOtpResponse>

  /**
   * The path spelling must match the server route exactly, so it is kept as written.
   */
  @GET("check-username-availablity")
  fun checkUsernameAvailability(
    @Query("username") username: String
  ): q_2<UsernameCheckResponse>

  /**
   * A null countryCode leaves the query parameter out of the request entirely.
   */
  @GET("get-languages")
  fun getLanguages(
    @Query("country_code") countryCode: String?
  ): q_2<List<Language>>

  @GET("get-interests")
  fun getInterests(): q_2<InterestsResponse>
}
