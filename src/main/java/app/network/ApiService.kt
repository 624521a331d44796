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
}
