/*
 * Retrofit maps each method to one HTTP request, returned as an RxJava Single that sends it only
 * when subscribed. Bodies and answers go through the Gson converter that ApiServiceBuilder
 * installs. Most calls take the JWT as the Authorization header; Retrofit leaves out a null header
 * and any null query value. Calls typed Single<Response<…>> emit non-2xx answers as values, so
 * callers can read the status code and raw request. The other calls fail the Single on those
 * answers. getFeeds and getVideoFeeds share the "feeds" path and differ only in their query
 * parameters.
 */
package app.network

import app.feed.cards.FeedsResponse
import app.cricket.scorecard.MatchDetail
import app.feed.core.model.UserResponse
import app.model.CommentRequest
import app.model.FeedComment
import app.model.FeedPost
import app.model.FeedCommentResponseWrapper
import app.model.FeedReactionRequest
import app.model.FeedReactionResponse
import app.model.FollowPublisherRequest
import app.model.PostDetailsModel
import app.model.PublisherResponse
import app.model.ReportPostRequest
import app.repository.IssueResponseModel
import app.repository.ReportIssueModel
import app.model.InterestResponseModel
import app.model.ApiResponseData
import app.model.CricketHomeResponse
import app.model.CricketScheduleResponse
import app.model.UpdateGeoPointsRequest
import app.model.UpdateUserPersonalizationRequest
import app.model.UserIdResponse
import app.model.UserProfileRequest
import com.google.gson.JsonObject
import app.model.scorecard.CommentaryResponse
import io.reactivex.rxjava3.core.Single
import app.repository.PodcastResponse
import retrofit2.Response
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

    /**
     * Sends no Authorization header, as does getStickyIcons alone. Default Gson leaves a null
     * userId out of the JSON body.
     */
    @POST("users/register")
    fun registerUser(@Body request: UserProfileRequest): Single<UserIdResponse>

    /**
     * The path names no user: the backend finds the user from the Authorization token.
     */
    @GET("users/me")
    fun getUser(@Header("Authorization") token: String?): Single<UserResponse>

    /**
     * Retrofit puts userId into the path URL-encoded, so an id with a slash stays one path
     * segment.
     */
    @POST("users/{userId}/personalization")
    fun updateUserPersonalization(
        @Header("Authorization") token: String?,
        @Path("userId") userId: String,
        @Body request: UpdateUserPersonalizationRequest
    ): Single<UserIdResponse>

    /**
     * This call alone also sends an x-api-key header. Default Gson refuses NaN, so lat and lon
     * must be real numbers before the body is built.
     */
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

    /**
     * coinId fills the path. A null currency, interval, from or to leaves that parameter out, so
     * the backend's defaults apply.
     */
    @GET("crypto/coins/{coinId}")
    fun getCryptoCoinDetails(
        @Header("Authorization") token: String?,
        @Path("coinId") coinId: String,
        @Query("currency") currency: String?,
        @Query("interval") interval: String?,
        @Query("from") from: Long?,
        @Query("to") to: Long?
    ): Single<CryptoApi.CryptoResponse>

    /**
     * Retrofit URL-encodes the search text into q.
     */
    @GET("crypto/search")
    fun searchCryptoCoins(
        @Header("Authorization") token: String?,
        @Query("q") query: String,
        @Query("currency") currency: String?
    ): Single<CryptoApi.CryptoResponse>

    /**
     * The answer is typed Any, so Gson parses it into generic maps and lists; CryptoApi ignores
     * it.
     */
    @POST("crypto/watchlist")
    fun updateCryptoWatchlist(@Header("Authorization") token: String?, @Body request: Map<String, String>): Single<Any>

    /**
     * Answers with the same CryptoResponse type as the coin lists, so CryptoApi hands it to the
     * same callbacks.
     */
    @GET("crypto/alerts")
    fun getCryptoAlerts(@Header("Authorization") token: String?, @Query("currency") currency: String?): Single<CryptoApi.CryptoResponse>

    /**
     * The currency goes in the query, while coinId and targetPrice go in a JSON object built from
     * the map.
     */
    @POST("crypto/alerts")
    fun addCryptoAlert(
        @Header("Authorization") token: String?,
        @Query("currency") currency: String?,
        @Body request: Map<String, String>
    ): Single<Any>

    // Posts
    @GET("posts/{postId}")
    fun getPostDetails(
        @Header("Authorization") token: String?,
        @Path("postId") postId: String,
        @Query("language") language: String?
    ): Single<PostDetailsModel>

    /**
     * Returns bare Post objects, not PostDetailsModel wrappers. PostRepository copies the list
     * into an ArrayList.
     */
    @GET("posts/{postId}/related")
    fun getRelatedPosts(
        @Header("Authorization") token: String?,
        @Path("postId") postId: String,
        @Query("language") language: String?
    ): Single<List<PostDetailsModel.Post>>

    /**
     * The post id travels inside the FeedReactionRequest body, not in the path.
     */
    @POST("posts/reactions")
    fun postReaction(@Header("Authorization") token: String?, @Body request: FeedReactionRequest): Single<FeedReactionResponse>

    /**
     * The answer is a JSON array that Gson parses straight into the list.
     */
    @GET("posts/{postId}/comments")
    fun getComments(@Header("Authorization") token: String?, @Path("postId") postId: String): Single<List<FeedComment>>

    /**
     * user_id rides in the query and is dropped when null; the comment itself is the body.
     */
    @POST("posts/comments")
    fun postComment(
        @Header("Authorization") token: String?,
        @Query("user_id") userId: String?,
        @Body request: CommentRequest
    ): Single<FeedCommentResponseWrapper>

    /**
     * The post is named twice: card_id in the query and post_id inside ReportPostRequest.
     */
    @POST("posts/report")
    fun reportPost(
        @Header("Authorization") token: String?,
        @Query("card_id") cardId: String,
        @Body request: ReportPostRequest
    ): Single<IssueResponseModel>

    /**
     * Unlike reportPost, it sends nothing in the query; everything is in the ReportIssueModel
     * body.
     */
    @POST("posts/report-issue")
    fun reportIssues(@Header("Authorization") token: String?, @Body request: ReportIssueModel): Single<IssueResponseModel>

    /**
     * The publisher and its posts come back in one answer, which PostRepository.getPublisher
     * passes on whole.
     */
    @GET("publishers/{publisherId}")
    fun getPublisher(@Header("Authorization") token: String?, @Path("publisherId") publisherId: String): Single<PublisherResponse>

    /**
     * Like postComment, it sends user_id in the query, left out when null, with the request as the
     * body.
     */
    @POST("publishers/follow")
    fun followPublisher(
        @Header("Authorization") token: String?,
        @Query("user_id") userId: String?,
        @Body request: FollowPublisherRequest
    ): Single<IssueResponseModel>

    /**
     * The flat string map is sent as one JSON object.
     */
    @POST("users/actions/search")
    fun userActionSearch(@Header("Authorization") token: String?, @Body request: Map<String, String>): Single<IssueResponseModel>

    // News feed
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

    /**
     * language is non-null, so it is always sent; user is left out when null.
     */
    @GET("interests")
    fun getInterests(
        @Header("Authorization") token: String?,
        @Query("user") user: String?,
        @Query("language") language: String
    ): Single<InterestResponseModel>

    /**
     * The answer is kept as a raw JsonObject. The map cannot hold nulls, so ImpressionTracker
     * filters them out before calling.
     */
    @POST("impressions")
    fun addImpression(@Header("Authorization") token: String?, @Body request: Map<String, String>): Single<JsonObject>

    // Cricket
    /** One page of a match list: "live_matches", "upcoming_matches" or "past_matches". */
    @GET("cricket/schedule")
    fun getCricketSchedule(
        @Header("Authorization") token: String?,
        @Query("match_type") matchType: String,
        @Query("page") page: Int
    ): Single<CricketScheduleResponse>

    /**
     * Every parameter is non-null, so all five are always sent.
     */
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

    /**
     * It shares ApiResponseData with getPlayerRanking, so the answer type alone does not tell the
     * two apart.
     */
    @GET("cricket/points-table")
    fun getPointsTable(@Header("Authorization") token: String?, @Query("language") language: String): Single<ApiResponseData>

    /**
     * Only language varies; the token and language are always sent.
     */
    @GET("cricket/player-ranking")
    fun getPlayerRanking(@Header("Authorization") token: String?, @Query("language") language: String): Single<ApiResponseData>

    /**
     * Pages by the after value and a limit instead of a page number. A null after or post_source
     * is left out of the URL.
     */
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

    /** Tells the backend where to push the user's live scores: the device's push token. */
    @POST("cricket/users")
    fun createOrUpdateCricketUser(@Header("Authorization") token: String?, @Body request: Map<String, String>): Single<UserIdResponse>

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

    /**
     * Returns a Response, so callers can check the status before using the body. anotherInterest
     * is non-null and always sent.
     */
    @GET("explore")
    fun explore(
        @Header("Authorization") token: String?,
        @Query("user_id") userId: String?,
        @Query("languages") languages: String?,
        @Query("country") country: String,
        @Query("another_interest") anotherInterest: String
    ): Single<Response<FeedsResponse>>

    /**
     * Sends no search text: only languages and page shape the answer.
     */
    @GET("search")
    fun getSearchFeed(
        @Header("Authorization") token: String?,
        @Query("languages") languages: String?,
        @Query("page") page: Int
    ): Single<Response<FeedsResponse>>

    /**
     * Wrapped in Response, so PodcastRepository can read the request URL and send time and log the
     * status code when the body is null.
     */
    @GET("podcasts/category/{interest}")
    fun getPodcastCategory(
        @Header("Authorization") token: String?,
        @Path("interest") interest: String,
        @Query("page") page: Int
    ): Single<Response<PodcastResponse>>

    /**
     * Same shape as getPodcastCategory, keyed by publisher instead of interest.
     */
    @GET("podcasts/publisher/{publisherId}")
    fun getPodcastPublisher(
        @Header("Authorization") token: String?,
        @Path("publisherId") publisherId: String,
        @Query("page") page: Int
    ): Single<Response<PodcastResponse>>

    // Settings
    /** The sticky notification's choices on a settings tab: "icons" or "stickers". */
    @GET("sticky/icons")
    fun getStickyIcons(@Query("tab") tab: String): Single<ArrayList<FeedPost>>

}
