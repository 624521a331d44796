package app.network

import app.feed.cards.FeedsResponse
import app.feed.core.model.UserResponse
import app.model.InterestResponseModel
import app.model.UpdateGeoPointsRequest
import app.model.UpdateUserPersonalizationRequest
import app.model.UserIdResponse
import app.model.UserProfileRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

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

    // News feed (area 6)
    @GET("feeds")
    fun getFeeds(
        @Header("Authorization") token: String?,
        @Query("app_id") appId: String?,
        @Query("country") country: String,
        @Query("page") page: Int,
        @Query("interest") interest: String?,
        @Query("language") language: String?,
        @Query("source") source: String?,
        @Query("videos") videos: Boolean
    ): Single<FeedsResponse>

    @GET("interests")
    fun getInterests(
        @Header("Authorization") token: String?,
        @Query("user") user: String?,
        @Query("language") language: String
    ): Single<InterestResponseModel>

    @POST("impressions")
    fun addImpression(@Header("Authorization") token: String?, @Body request: Map<String, String>): Single<JsonObject>
}
