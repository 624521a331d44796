/* Stand-in for the feed backend's news feed (not rebuilt here): pages of feed cards computed from
 * stubs/data/feed (posts by interest and language), the publishers and the user's choices (the
 * cricket and crypto pages start with CricketRoutes' match cards and CryptoRoutes' coin cards), the post
 * impressions the app records, and the geo lookup by network address that the app asks an outside
 * service for (its address is the build's geo.url setting, which points here). */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FeedRoutes(private val server: StubServer) : StubServer.Routes {

    private fun read(name: String): List<JsonObject> =
        JsonParser.parseString(File(server.dataDir, name).readText()).asJsonArray.map { it.asJsonObject }

    private val posts = read("feed/posts.json").sortedByDescending { it.get("publishedOn").asString }
    private val publishers = read("publishers.json").associateBy { it.get("id").asString }
    private val interests = read("interests.json")
    private val languages = read("languages.json")
    private val places = read("feed/geo.json")
    private val videoPosts = read("videos/posts.json")

    /** The posts each user was shown, in the order the app recorded them. */
    val impressions = ConcurrentHashMap<String, MutableList<String>>()

    override fun route(call: StubServer.Call): StubServer.Reply? = when {
        call.method == "GET" && call.path == "sdk/v1/feeds" -> server.withUser(call.auth) { feeds(it, call.query) }
        call.method == "POST" && call.path == "sdk/v1/impressions" -> server.withUser(call.auth) { impression(it, call.body) }
        call.method == "GET" && call.path == "sdk/v1/interests" -> interestList()
        call.method == "GET" && call.path == "geo/json/" -> geo(call.remoteAddress)
        else -> null
    }

    /**
     * One page of the feed: the posts of the interest (every interest of the user when none is
     * named) in the languages asked for (else the user's, else English), newest first, PAGE_SIZE
     * at a time. The first page also suggests the interests and languages the user has not chosen.
     */
    private fun feeds(user: StubServer.User, query: Map<String, String>): StubServer.Reply {
        val page = query["page"]?.toIntOrNull() ?: return server.error(400, "page must be a number")
        if (page < 0) return server.error(400, "page must not be negative")
        val wanted = query["language"].orEmpty().split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }
            .ifEmpty { user.languages }.ifEmpty { listOf("en") }
        val interest = query["interest"]?.ifBlank { null }
        val topics = if (interest != null) listOf(interest) else user.interests
        val videos = query["videos"] == "true"
        val matching = posts.filter { post ->
            post.get("interest").asString in topics && post.get("language").asString in wanted &&
                (!videos || post.has("video"))
        }
        val cards = JsonArray()
        matching.drop(page * PAGE_SIZE).take(PAGE_SIZE).forEach { cards.add(card(it)) }
        if (page == 0) {
            // The cricket and crypto pages start with the match and coin cards of those routes.
            val leading = when (interest) {
                "cricket" -> server.modules.filterIsInstance<CricketRoutes>().first().feedCards()
                "crypto" -> server.modules.filterIsInstance<CryptoRoutes>().first().feedCards(user)
                else -> emptyList()
            }
            leading.reversed().forEach { insert(cards, 0, it) }
            suggestInterests(user)?.let { insert(cards, 2, it) }
            suggestLanguages(wanted)?.let { insert(cards, 4, it) }
        }
        return StubServer.Reply(200, JsonObject().apply {
            add("cards", cards)
            addProperty("page", page)
            addProperty("hasMore", matching.size > (page + 1) * PAGE_SIZE)
        })
    }

    private fun insert(cards: JsonArray, at: Int, card: JsonObject) {
        val all = cards.toMutableList()
        all.add(minOf(at, all.size), card)
        while (cards.size() > 0) cards.remove(0)
        all.forEach { cards.add(it) }
    }

    private fun card(post: JsonObject): JsonObject {
        val publisher = publishers[post.get("publisherId").asString]
        val interest = post.get("interest").asString
        val thumbnail = interests.find { it.get("keyId").asString == interest }?.get("thumbnail")?.asString
        val reactions = post.getAsJsonObject("reactions")
        val item = JsonObject().apply {
            addProperty("_id", post.get("postId").asString)
            addProperty("postId", post.get("postId").asString)
            add("content", JsonObject().apply {
                addProperty("title", post.get("title").asString)
                addProperty("description", post.get("description").asString)
                addProperty("url", server.baseUrl + "posts/" + post.get("postId").asString)
                add("mediaList", JsonArray().apply { thumbnail?.let { add(server.baseUrl + "thumbnails/" + it) } })
            })
            addProperty("publisherId", publisher?.get("id")?.asString)
            addProperty("publisherName", publisher?.get("name")?.asString)
            publisher?.get("logo")?.takeIf { !it.isJsonNull }?.let { addProperty("publisherProfilePic", server.baseUrl + "thumbnails/" + it.asString) }
            addProperty("publishedOn", post.get("publishedOn").asString)
            addProperty("languageString", post.get("language").asString)
            addProperty("interest", interest)
            addProperty("reacted", "none")
            addProperty("appComments", post.get("comments").asInt)
            add("reactionsCount", JsonObject().apply {
                addProperty("likeCount", reactions.get("like")?.asInt ?: 0)
                addProperty("loveCount", reactions.get("love")?.asInt ?: 0)
                addProperty("wowCount", reactions.get("wow")?.asInt ?: 0)
            })
        }
        return JsonObject().apply {
            addProperty("cardType", post.get("cardType").asString)
            add("items", JsonArray().apply { add(item) })
        }
    }

    /** The interests the user does not follow yet, as an "interests" card; none when they follow all. */
    private fun suggestInterests(user: StubServer.User): JsonObject? {
        val items = JsonArray()
        interests.filter { it.get("keyId").asString !in user.interests }.forEach { interest ->
            val url = server.baseUrl + "thumbnails/" + interest.get("thumbnail").asString
            items.add(JsonObject().apply {
                addProperty("_id", interest.get("keyId").asString)
                addProperty("interest", interest.get("label").asString)
                add("thumbnails", JsonObject().apply { listOf("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi").forEach { addProperty(it, url) } })
            })
        }
        if (items.size() == 0) return null
        return JsonObject().apply { addProperty("cardType", "interests"); add("items", items) }
    }

    /** The languages the feed is not shown in, as a "languages" card. */
    private fun suggestLanguages(shown: List<String>): JsonObject? {
        val items = JsonArray()
        languages.filter { it.get("_id").asString !in shown }.forEach { language ->
            items.add(JsonObject().apply {
                addProperty("_id", language.get("_id").asString)
                addProperty("language", language.get("language").asString)
                addProperty("nativeName", language.get("nativeName").asString)
            })
        }
        if (items.size() == 0) return null
        return JsonObject().apply { addProperty("cardType", "languages"); add("items", items) }
    }

    /** Records that the user was shown the post; an unknown post is refused. */
    private fun impression(user: StubServer.User, body: JsonObject): StubServer.Reply {
        val postId = body.get("post_id")?.takeIf { !it.isJsonNull }?.asString
            ?: return server.error(400, "post_id missing")
        if (posts.none { it.get("postId").asString == postId } && videoPosts.none { it.get("postId").asString == postId }) {
            return server.error(404, "No post $postId")
        }
        val shown = impressions.getOrPut(user.id) { java.util.concurrent.CopyOnWriteArrayList() }
        shown.add(postId)
        return StubServer.Reply(200, JsonObject().apply { addProperty("impressions", shown.size) })
    }

    /** Every interest the feed offers, as the SDK's interest list. */
    private fun interestList(): StubServer.Reply {
        val list = JsonArray()
        interests.forEach { interest ->
            val url = server.baseUrl + "thumbnails/" + interest.get("thumbnail").asString
            list.add(JsonObject().apply {
                addProperty("label", interest.get("label").asString)
                addProperty("keyId", interest.get("keyId").asString)
                add("thumbnails", JsonObject().apply { listOf("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi").forEach { addProperty(it, url) } })
                addProperty("isSelected", false)
            })
        }
        return StubServer.Reply(200, JsonObject().apply { add("interestList", list) })
    }

    /** Where the caller's network address is, by the longest matching prefix of geo.json. */
    private fun geo(remote: String): StubServer.Reply {
        val place = places.filter { remote.startsWith(it.get("prefix").asString) }.maxByOrNull { it.get("prefix").asString.length }
            ?: return StubServer.Reply(200, JsonObject().apply { addProperty("status", "fail"); addProperty("query", remote) })
        return StubServer.Reply(200, JsonObject().apply {
            addProperty("status", "success")
            addProperty("city", place.get("city").asString)
            addProperty("lat", place.get("lat").asDouble)
            addProperty("lon", place.get("lon").asDouble)
            addProperty("query", remote)
        })
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}
