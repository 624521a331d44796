/* Stand-in for the app's backend (not rebuilt here): one small HTTP server on 127.0.0.1 that serves
 * the onboarding calls (api/v2/, NetworkService) and the feed SDK's user calls (sdk/v1/, ApiService).
 * Every answer is computed from the request, from what earlier requests stored, and from the data
 * files in stubs/data (languages with the countries they are offered in, interests with their
 * thumbnails, the app's remote settings). send-otp prints the SMS it would send; nothing leaves this machine. */
package stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class StubServer(val baseUrl: String, val dataDir: File, private val out: PrintStream = System.out) {

    /**
     * A group of routes kept in a file of its own (one for each area of the app); it answers null
     * for a call it does not serve.
     */
    interface Routes {
        fun route(call: Call): Reply?
    }

    class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject, val auth: String?,
               val remoteAddress: String = "")

    /** The areas' routes, asked in turn after the onboarding and user calls below. */
    val modules: List<Routes> = listOf(VideoRoutes(this), CryptoRoutes(this), NotificationRoutes(this), PostRoutes(this), FeedRoutes(this),
        CricketRoutes(this), StickyRoutes(this))

    /** One line for each SMS send-otp sent, as printed. */
    val sentSms: MutableList<String> = CopyOnWriteArrayList()

    class User(val id: String, val token: String) {
        var firstName: String? = null
        var username: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var interests: List<String> = emptyList()
        var languages: List<String> = emptyList()
        var lat: Double? = null
        var lon: Double? = null
        val socialLogins = LinkedHashMap<String, String>()
    }

    /** A JSON answer, or text of contentType (body a JSON string) when one is given. */
    class Reply(val status: Int, val body: JsonElement, val contentType: String? = null)

    private val gson: Gson = GsonBuilder().create()
    private val random = SecureRandom()
    private val otps = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, User>()
    private val usersByToken = ConcurrentHashMap<String, User>()
    /** Social logins sent before the app had a user token, under the app's id. */
    private val appSocialLogins: MutableList<String> = CopyOnWriteArrayList()
    private val languages: JsonArray = JsonParser.parseString(File(dataDir, "languages.json").readText()).asJsonArray
    private val interests: JsonArray = JsonParser.parseString(File(dataDir, "interests.json").readText()).asJsonArray
    private var server: HttpServer? = null

    fun start(): StubServer {
        val uri = URI(baseUrl)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", uri.port), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
        out.println("Stub server on $baseUrl")
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            if (path.startsWith("thumbnails/")) return sendFile(exchange, File(File(dataDir, "thumbnails"), path.substringAfter('/')))
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            val auth = exchange.requestHeaders.getFirst("Authorization")
            val reply = route(exchange.requestMethod, path, query, json, auth, exchange.remoteAddress.address.hostAddress)
            val bytes = (if (reply.contentType != null) reply.body.asString else gson.toJson(reply.body)).toByteArray()
            exchange.responseHeaders.add("Content-Type", reply.contentType ?: "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            out.println("Stub server: ${exchange.requestURI} failed: $e")
            val bytes = gson.toJson(error(500, e.toString()).body).toByteArray()
            exchange.sendResponseHeaders(500, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JsonObject, auth: String?, remote: String): Reply {
        val userPath = Regex("sdk/v1/users/([^/]+)/personalization").matchEntire(path)
        return when {
            method == "POST" && path == "api/v2/send-otp" -> whenAuthorized(auth) { sendOtp(body) }
            method == "POST" && path == "api/v2/verify-otp" -> whenAuthorized(auth) { verifyOtp(body) }
            method == "POST" && path == "api/v2/update-user" -> whenAuthorized(auth) { updateUser(body, auth!!) }
            method == "GET" && path == "api/v2/check-username-availablity" -> checkUsername(query["username"].orEmpty())
            method == "GET" && path == "api/v2/get-languages" -> getLanguages(query["country_code"])
            method == "GET" && path == "api/v2/get-interests" -> getInterests()
            method == "POST" && path == "sdk/v1/users/register" -> register(body)
            method == "GET" && path == "sdk/v1/users/me" -> withUser(auth) { me(it) }
            method == "POST" && path == "sdk/v1/users/geo-points" -> withUser(auth) { geoPoints(it, body) }
            method == "POST" && userPath != null -> withUser(auth) { personalize(it, userPath.groupValues[1], body) }
            method == "GET" && path == "remote-config" -> remoteConfig(query["app"])
            else -> Call(method, path, query, body, auth, remote).let { call -> modules.firstNotNullOfOrNull { it.route(call) } }
                ?: error(404, "No route for $method /$path")
        }
    }

    // --- api/v2: onboarding -------------------------------------------------------------------

    private fun sendOtp(body: JsonObject): Reply {
        val number = body.string("number")
        if (number == null || !number.matches(Regex("\\+?\\d{10,13}"))) return error(400, "Invalid phone number")
        val code = "%04d".format(random.nextInt(10000))
        otps[number] = code
        val sms = "SMS to $number: <#> $code is your ${body.string("app_name") ?: "app"} verification code. ${body.string("code").orEmpty()}".trim()
        sentSms.add(sms)
        out.println(sms)
        return Reply(200, obj("request_id" to UUID.randomUUID().toString(), "type" to "success"))
    }

    /** A code stays good until the next one is sent for the number: the app may send it twice. */
    private fun verifyOtp(body: JsonObject): Reply {
        val number = body.string("number").orEmpty()
        val ok = otps[number] != null && otps[number] == body.string("otp")
        return Reply(200, obj("request_id" to UUID.randomUUID().toString(), "type" to if (ok) "success" else "error"))
    }

    /** Keeps the social login's profile on the user the token names; before there is one, on the app. */
    private fun updateUser(body: JsonObject, auth: String): Reply {
        val social = body.getAsJsonObject("social_login") ?: return error(400, "social_login missing")
        val (provider, profile) = social.entrySet().firstOrNull()?.let { it.key to it.value.asString }
            ?: return error(400, "social_login is empty")
        val user = usersByToken[auth]
        if (user != null) user.socialLogins[provider] = profile else appSocialLogins.add("$provider: $profile")
        return Reply(200, gson.toJsonTree("$provider login saved"))
    }

    private fun checkUsername(username: String): Reply =
        Reply(200, obj("msg" to if (holderOf(username) == null) "available" else "taken"))

    private fun getLanguages(countryCode: String?): Reply {
        val list = JsonArray()
        languages.map { it.asJsonObject }
            .filter { lang -> countryCode == null || lang.getAsJsonArray("countries").any { it.asString.equals(countryCode, true) } }
            .forEach { list.add(language(it)) }
        return Reply(200, list)
    }

    private fun getInterests(): Reply {
        val list = JsonArray()
        interests.forEach { list.add(interest(it.asJsonObject)) }
        return Reply(200, JsonObject().apply { add("interestList", list) })
    }

    // --- sdk/v1: the feed SDK's user ----------------------------------------------------------

    /** Registers a new user, or updates the one whose id the SDK kept from before. */
    private fun register(body: JsonObject): Reply {
        val username = body.string("username")?.ifBlank { null }
        val known = body.string("userId")?.let { users[it] }
        val holder = username?.let { holderOf(it) }
        if (holder != null && holder !== known) return error(409, "The username $username is taken")
        val user = known ?: User(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also {
            users[it.id] = it
            usersByToken[it.token] = it
        }
        user.firstName = body.string("firstName")
        user.username = username
        user.email = body.string("email")?.ifBlank { null }
        user.phoneNumber = body.string("phoneNumber")?.ifBlank { null }
        return Reply(200, obj("user_id" to user.id, "token" to user.token))
    }

    private fun me(user: User): Reply {
        val u = JsonObject()
        user.firstName?.let { u.addProperty("firstName", it) }
        user.username?.let { u.addProperty("username", it) }
        u.add("interests", JsonArray().apply {
            user.interests.forEach { key -> interests.find { it.asJsonObject.string("keyId") == key }?.let { add(interest(it.asJsonObject)) } }
        })
        u.add("languages", JsonArray().apply {
            user.languages.forEach { id -> languages.find { it.asJsonObject.string("_id") == id }?.let { add(language(it.asJsonObject)) } }
        })
        return Reply(200, JsonObject().apply { add("user", u) })
    }

    /** Stores the choices sent (comma-separated ids); a field left out keeps the earlier choice. */
    private fun personalize(user: User, userId: String, body: JsonObject): Reply {
        if (user.id != userId) return error(403, "Not this user's token")
        body.string("interests")?.let { user.interests = it.split(',').map(String::trim).filter(String::isNotEmpty) }
        body.string("language")?.let { user.languages = it.split(',').map(String::trim).filter(String::isNotEmpty) }
        return Reply(200, obj("user_id" to user.id, "token" to user.token))
    }

    private fun geoPoints(user: User, body: JsonObject): Reply {
        user.lat = body.get("lat")?.asDouble
        user.lon = body.get("lon")?.asDouble
        return Reply(200, obj("user_id" to user.id, "token" to user.token))
    }

    // --- the app's remote settings (Firebase Remote Config's side) -----------------------------

    /** The app's settings from remote-config.json, each value as text, as Remote Config keeps them. */
    private fun remoteConfig(app: String?): Reply {
        if (app != APP_ID) return error(404, "No remote settings for app $app")
        val entries = JsonObject()
        JsonParser.parseString(File(dataDir, "remote-config.json").readText()).asJsonObject.entrySet().forEach { (key, value) ->
            entries.addProperty(key, if (value.isJsonPrimitive) value.asString else value.toString())
        }
        return Reply(200, JsonObject().apply { add("entries", entries) })
    }

    // --- helpers ------------------------------------------------------------------------------

    private fun whenAuthorized(auth: String?, answer: () -> Reply): Reply =
        if (auth == APP_ID || usersByToken.containsKey(auth)) answer() else error(401, "Unknown app or token")

    /** The user a token belongs to, if any. */
    fun userOf(auth: String?): User? = usersByToken[auth]

    fun withUser(auth: String?, answer: (User) -> Reply): Reply =
        usersByToken[auth]?.let(answer) ?: error(401, "Unknown token")

    private fun holderOf(username: String): User? = users.values.firstOrNull { it.username.equals(username, ignoreCase = true) }

    private fun language(lang: JsonObject) = obj(
        "_id" to lang.string("_id"), "language" to lang.string("language"), "nativeName" to lang.string("nativeName"),
        "sampleText" to lang.string("sampleText")
    ).apply { addProperty("isSelected", false) }

    private fun interest(item: JsonObject): JsonObject {
        val url = baseUrl + "thumbnails/" + item.string("thumbnail")
        return obj("label" to item.string("label"), "keyId" to item.string("keyId")).apply {
            add("thumbnails", obj("mdpi" to url, "hdpi" to url, "xhdpi" to url, "xxhdpi" to url, "xxxhdpi" to url))
            addProperty("isSelected", false)
        }
    }

    private fun sendFile(exchange: HttpExchange, file: File) {
        if (!file.isFile) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { it.write(file.readBytes()) }
    }

    fun error(status: Int, message: String) = Reply(status, obj("statusCode" to status.toString(), "message" to message))

    fun obj(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    companion object {
        /** The Authorization the app sends before it has a user token (AppConstants.startAppId). */
        const val APP_ID = "master.feed.news.video"

        /** The backend address the build gives the app (the pom's backend.url); its port is the server's. */
        fun baseUrl(): String = System.getProperty("backend.url", "http://127.0.0.1:8321/")

        private var shared: StubServer? = null

        /** The one server of this JVM, started on first use: the tests start it in-process. */
        @JvmStatic
        @Synchronized
        fun shared(): StubServer = shared ?: StubServer(baseUrl(), File(System.getProperty("stub.data", "stubs/data"))).start().also { shared = it }

        /** The README's server command: runs until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            StubServer(baseUrl(), File(System.getProperty("stub.data", "stubs/data"))).start()
        }
    }
}
