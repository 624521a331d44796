package app.network

import app.cricket.scorecard.MatchDetail
import app.feed.core.model.UserResponse
import app.model.ApiResponseData
import app.model.CricketHomeResponse
import app.model.CricketScheduleResponse
import app.model.UpdateGeoPointsRequest
import app.model.UpdateUserPersonalizationRequest
import app.model.UserIdResponse
import app.model.UserProfileRequest
import app.model.scorecard.CommentaryResponse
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

    // Cricket
    /** One page of a match list: "live_matches", "upcoming_matches" or "past_matches". */
    @GET("cricket/schedule")
    fun getCricketSchedule(
        @Header("Authorization") token: String?,
        @Query("match_type") matchType: String,
        @Query("page") page: Int
    ): Single<CricketScheduleResponse>

    @GET("cricket/scorecard")
    fun getScorecard(
        @Header("Authorization") token: String?,
        @Query("filename") fileName: String,
        @Query("tab") tab: String,
        @Query("post_source") postSource: String,
        @Query("language") language: String
    ): Single<MatchDetail>

    /** The balls of one over (0 is the first) of one innings (1 is the first). */
    @GET("cricket/commentary")
    fun getCommentary(
        @Header("Authorization") token: String?,
        @Query("filename") fileName: String,
        @Query("tab") tab: String,
        @Query("innings") innings: Int,
        @Query("over") over: Int,
        @Query("post_source") postSource: String,
        @Query("language") language: String
    ): Single<CommentaryResponse>

    @GET("cricket/points-table")
    fun getPointsTable(@Header("Authorization") token: String?, @Query("language") language: String): Single<ApiResponseData>

    @GET("cricket/player-ranking")
    fun getPlayerRanking(@Header("Authorization") token: String?, @Query("language") language: String): Single<ApiResponseData>

    @GET("cricket/home")
    fun getCricketHome(
        @Header("Authorization") token: String?,
        @Query("country_code") countryCode: String,
        @Query("after") after: String?,
        @Query("limit") limit: Int,
        @Query("post_source") src: String?
    ): Single<CricketHomeResponse>

    /** Turns the user's live-score notification on or off. */
    @POST("cricket/notification")
    fun updateCricketNotification(@Header("Authorization") token: String?, @Query("enabled") enabled: Boolean): Single<UserIdResponse>
}
