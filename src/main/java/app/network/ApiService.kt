package app.network

import app.feed.core.model.UserResponse
import app.model.UpdateGeoPointsRequest
import app.model.UpdateUserPersonalizationRequest
import app.model.UserIdResponse
import app.model.UserProfileRequest
import io.reactivex.rxjava3.core.Single
import app.feed.cards.FeedsResponse
import app.model.InterestResponseModel
import app.repository.PodcastResponse
import retrofit2.Response
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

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

    // Videos
    @GET("feeds")
    fun getVideoFeeds(
        @Header("Authorization") token: String?,
        @Query("user_id") userId: String?,
        @Query("country") countryCode: String,
        @Query("feed_type") feedType: String?,
        @Query("languages") languages: String?,
        @Query("page") page: Int,
        @Query("category") category: String?,
        @Query("continue_feed") continueFeed: Boolean,
        @Query("need_to_knows") includeNeedToKnows: Boolean
    ): Single<Response<FeedsResponse>>

    @GET("explore")
    fun explore(
        @Header("Authorization") token: String?,
        @Query("user_id") userId: String?,
        @Query("languages") languages: String?,
        @Query("country") country: String,
        @Query("another_interest") anotherInterest: String
    ): Single<Response<FeedsResponse>>

    @GET("search")
    fun getSearchFeed(
        @Header("Authorization") token: String?,
        @Query("languages") languages: String?,
        @Query("page") page: Int
    ): Single<Response<FeedsResponse>>

    @GET("podcasts/category/{interest}")
    fun getPodcastCategory(
        @Header("Authorization") token: String?,
        @Path("interest") interest: String,
        @Query("page") page: Int
    ): Single<Response<PodcastResponse>>

    @GET("podcasts/publisher/{publisherId}")
    fun getPodcastPublisher(
        @Header("Authorization") token: String?,
        @Path("publisherId") publisherId: String,
        @Query("page") page: Int
    ): Single<Response<PodcastResponse>>

    @GET("interests")
    fun getInterests(
        @Header("Authorization") token: String?,
        @Query("user") user: String?,
        @Query("language") language: String
    ): Single<InterestResponseModel>
}
