/* Stand-in for Facebook's side of a Facebook login, which cannot be reached here: the login screen
 * (FacebookActivity, started by the served LoginManager) and the Graph API's "me" answer. logIn hands
 * the app the login result for the account a run or test supplies; ShadowGraphRequest answers the
 * served GraphRequest with that account's fields instead of calling the Graph API. */
package stub.services

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object FacebookAccounts {
    /** The signed-in accounts' profiles, by access token. */
    private val profiles = ConcurrentHashMap<String, JSONObject>()

    /**
     * The user logs in on the Facebook screen [activity] opened and grants what it asked for; the
     * login result comes back to [activity].
     */
    fun logIn(activity: Activity, firstName: String, lastName: String, email: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw IllegalStateException("No Facebook login screen was opened")
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
            ?.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
            ?: throw IllegalStateException("The started screen carries no login request")
        val userId = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
        val token = AccessToken(
            UUID.randomUUID().toString(), request.applicationId, userId, request.permissions, emptySet(), emptySet(),
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), Date()
        )
        profiles[token.token] = JSONObject().put("id", userId).put("first_name", firstName).put("last_name", lastName)
            .put("name", "$firstName $lastName").put("email", email)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    /** The Graph API's answer to [request]: the token's own profile, with the fields asked for. */
    fun answer(request: GraphRequest): GraphResponse {
        val profile = request.accessToken?.token?.let { profiles[it] }
        if (request.graphPath != "me" || profile == null) {
            return GraphResponse(request, null, FacebookRequestError(190, "OAuthException", "Invalid OAuth access token"))
        }
        val fields = request.parameters.getString("fields")?.split(',') ?: listOf("id", "name")
        val json = JSONObject()
        fields.map(String::trim).filter(profile::has).forEach { json.put(it, profile.get(it)) }
        return GraphResponse(request, null, json.toString(), json)
    }
}

/** The served GraphRequest, answered by FacebookAccounts on the main thread as the SDK would. */
@Implements(GraphRequest::class)
class ShadowGraphRequest {
    @RealObject
    private lateinit var request: GraphRequest

    /**
     * In this stub the request never reaches the Graph API: only "me" with a token from logIn gets
     * a profile, and the returned task is never run, unlike the SDK, whose executeAsync executes
     * it.
     */
    @Implementation
    fun executeAsync(): GraphRequestAsyncTask {
        val response = FacebookAccounts.answer(request)
        Handler(Looper.getMainLooper()).post { request.callback?.onCompleted(response) }
        return GraphRequestAsyncTask(request)
    }
}
