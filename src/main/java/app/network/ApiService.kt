package app.network

import app.feed.core.model.UserResponse
import app.model.UpdateGeoPointsRequest
import app.model.UpdateUserPersonalizationRequest
import app.model.UserIdResponse
import app.model.UserProfileRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.repository.CryptoApi

/**
 * The feed SDK's backend calls; paths are relative to ApiServiceBuilder's base URL.
 */
interface ApiService {

    @POST("users/register")
    fun registerUser(@Body request: UserProfileRequest): Single<UserIdResponse>

    @GET("users/me")
    fun getUser(@Header("Authorization") token: String?): Single<UserResponse>

    @POST("users/{userId}/personalization")
    fun updateUserPersonalization(
        @Header("Authorization") token: String?,
        @Path("userId") userId: String,
        @Body request: UpdateUserPersonalizationRequest
    ): Single<UserIdResponse>

    @POST("users/geo-points")
    fun updateGeoPoints(
        @Header("Authorization") token: String?,
        @Header("x-api-key") apiKey: String,
        @Body request: UpdateGeoPointsRequest
    ): Single<UserIdResponse>

    // Crypto
    @GET("crypto/coins")
    fun getCryptoCoins(
        @Header("Authorization") token: String?,
        @Query("page") page: Int,
        @Query("interest") interest: String?,
        @Query("currency") currency: String?,
        @Query("order") order: String?
    ): Single<CryptoApi.CryptoResponse>

    @GET("crypto/coins/{coinId}")
    fun getCryptoCoinDetails(
        @Header("Authorization") token: String?,
        @Path("coinId") coinId: String,
        @Query("currency") currency: String?,
        @Query("interval") interval: String?,
        @Query("from") from: Long?,
        @Query("to") to: Long?
    ): Single<CryptoApi.CryptoResponse>

    @GET("crypto/search")
    fun searchCryptoCoins(
        @Header("Authorization") token: String?,
        @Query("q") query: String,
        @Query("currency") currency: String?
    ): Single<CryptoApi.CryptoResponse>

    @POST("crypto/watchlist")
    fun updateCryptoWatchlist(@Header("Authorization") token: String?, @Body request: Map<String, String>): Single<Any>

    @GET("crypto/alerts")
    fun getCryptoAlerts(@Header("Authorization") token: String?, @Query("currency") currency: String?): Single<CryptoApi.CryptoResponse>

    @POST("crypto/alerts")
    fun addCryptoAlert(
        @Header("Authorization") token: String?,
        @Query("currency") currency: String?,
        @Body request: Map<String, String>
    ): Single<Any>
}
