/* Stand-in for the backend's video, explore, search and podcast calls (sdk/v1/, ApiService's
 * "// Videos" block). Every answer is computed from the request and from stubs/data/videos: the
 * posts (videos, short videos, YouTube posts, images and podcast episodes with their interest,
 * language, hashtags and publisher) and their media files, which the answers name by their
 * file address on this machine. */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class VideoRoutes(private val server: StubServer) : StubServer.Routes {

    private val dir = File(server.dataDir, "videos")
    private val posts: List<JsonObject> =
        JsonParser.parseString(File(dir, "posts.json").readText()).asJsonArray.map { it.asJsonObject }

    override fun route(call: StubServer.Call): StubServer.Reply? {
        if (call.method != "GET") return null
        val podcasts = Regex("sdk/v1/podcasts/(category|publisher)/([^/]+)").matchEntire(call.path)
        return when {
            // The video feeds' calls (getVideoFeeds) always send continue_feed; the news feed's go to FeedRoutes.
            call.path == "sdk/v1/feeds" && "continue_feed" in call.query -> server.withUser(call.auth) { feeds(it, call.query) }
            call.path == "sdk/v1/explore" -> server.withUser(call.auth) { explore(it, call.query) }
            call.path == "sdk/v1/search" -> server.withUser(call.auth) { search(call.query) }
            podcasts != null -> server.withUser(call.auth) { podcasts(podcasts.groupValues[1], podcasts.groupValues[2], call.query) }
            else -> null
        }
    }

    /**
     * A page of a feed. feed_type picks the posts ("videos": videos and YouTube posts, "reels":
     * short videos and the posts of the reels channel, any other: every post);
     * category keeps an interest's posts, or for "explore_trends" a hashtag's; languages keeps the
     * posts in those languages. Need-to-know posts lead a feed's order, so its pages keep one order
     * whether or not a page asks for them (need_to_knows, which the app sends for its first); a feed with continue_feed goes on with the type's other posts once its
     * own run out. A feed of no category shows the user's interests first.
     */
    private fun feeds(user: StubServer.User, query: Map<String, String>): StubServer.Reply {
        val page = query["page"]?.toIntOrNull() ?: return server.error(400, "page missing")
        val type = query["feed_type"]
        val category = query["category"]?.ifEmpty { null }
        val ofType = inLanguages(query["languages"]).filter {
            when (type) {
                "videos" -> it.type == "video" || it.type == "youtube"
                "reels" -> it.type == "short" || it.has("reel")
                else -> true
            }
        }.sortedByDescending { it.string("publishedOn") }
        var list = when {
            category == null -> ofType.sortedBy { if (it.string("interest") in user.interests) 0 else 1 }
            type == "explore_trends" -> ofType.filter { post -> post.getAsJsonArray("hashtags").any { it.asString == category } }
            else -> ofType.filter { it.string("interest") == category }
        }
        list = list.sortedBy { if (it.has("needToKnow")) 0 else 1 }
        if (query["continue_feed"] == "true") list = list + ofType.filter { it !in list }
        return Reply(pageOf(list, page, PAGE_SIZE).map { card(cardType(it), it) })
    }

    /**
     * The explore page's sections for the languages asked: trending hashtags, the posts of
     * another_interest (an interest the user did not choose), videos, short videos, and the
     * podcast categories and publishers.
     */
    private fun explore(user: StubServer.User, query: Map<String, String>): StubServer.Reply {
        val another = query["another_interest"] ?: return server.error(400, "another_interest missing")
        val shown = inLanguages(query["languages"]).sortedByDescending { it.string("publishedOn") }
        val cards = JsonArray()
        val hashtags = shown.flatMap { post -> post.getAsJsonArray("hashtags").map { it.asString } }
            .groupingBy { it }.eachCount().entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        cards.add(section("feed_hashtags", hashtags.take(10).map { JsonObject().apply { addProperty("_id", it.key) } }))
        shown.filter { it.string("interest") == another && it.type != "podcast" }.takeIf { it.isNotEmpty() }
            ?.let { list -> cards.add(section("feed_posts_category", list.take(6).map { entry(it) }, another)) }
        shown.filter { it.type == "video" && it.string("interest") !in user.interests }.ifEmpty { shown.filter { it.type == "video" } }
            .takeIf { it.isNotEmpty() }?.let { list -> cards.add(section("feed_videos", list.take(6).map { entry(it) })) }
        shown.filter { it.type == "short" }.takeIf { it.isNotEmpty() }
            ?.let { list -> cards.add(section("feed_reels", list.take(8).map { entry(it) })) }
        val podcasts = shown.filter { it.type == "podcast" }
        if (podcasts.isNotEmpty()) {
            val groups = podcasts.map { it.string("interest")!! }.distinct().map { key ->
                JsonObject().apply {
                    addProperty("_id", key)
                    addProperty("onHit", "podcast-category")
                    addProperty("imageLink", media(podcasts.first { it.string("interest") == key }.string("image")))
                }
            } + podcasts.distinctBy { it.string("publisherId") }.map { post ->
                JsonObject().apply {
                    addProperty("_id", post.string("publisherName"))
                    addProperty("onHit", "podcast-publisher")
                    addProperty("publisherId", post.string("publisherId"))
                    addProperty("imageLink", media(post.string("image")))
                }
            }
            cards.add(section("hashtags_platforms", groups))
        }
        return StubServer.Reply(200, JsonObject().apply { add("cards", cards) })
    }

    /** The search page's feed: the most liked posts in the languages asked, a page at a time. */
    private fun search(query: Map<String, String>): StubServer.Reply {
        val page = query["page"]?.toIntOrNull() ?: return server.error(400, "page missing")
        val list = inLanguages(query["languages"]).sortedWith(compareByDescending<JsonObject> { it.int("likes") }.thenBy { it.string("postId") })
        return Reply(pageOf(list, page, PAGE_SIZE).mapIndexed { i, post -> card(if (i == 0) "search_feed_big" else "search_feed_small", post) })
    }

    /**
     * A page of podcast episodes, newest first, of an interest ("category") or of a publisher;
     * adPlacement says after how many episodes of a page an ad goes.
     */
    private fun podcasts(kind: String, key: String, query: Map<String, String>): StubServer.Reply {
        val page = query["page"]?.toIntOrNull() ?: return server.error(400, "page missing")
        val list = posts.filter { it.type == "podcast" && (if (kind == "category") it.string("interest") else it.string("publisherId")) == key }
            .sortedByDescending { it.string("publishedOn") }
        if (list.isEmpty()) return server.error(404, "No podcasts for $kind $key")
        val cards = JsonArray().apply { pageOf(list, page, PODCAST_PAGE_SIZE).forEach { add(card("media_podcast", it)) } }
        return StubServer.Reply(200, JsonObject().apply {
            add("cards", cards)
            add("adPlacement", JsonArray().apply { add(PODCAST_AD_GAP.toString()) })
        })
    }

    // --- helpers ------------------------------------------------------------------------------

    @Suppress("FunctionName")
    private fun Reply(cards: List<JsonElement>) =
        StubServer.Reply(200, JsonObject().apply { add("cards", JsonArray().apply { cards.forEach { add(it) } }) })

    private fun inLanguages(languages: String?): List<JsonObject> {
        val wanted = languages?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }.orEmpty()
        return if (wanted.isEmpty()) posts else posts.filter { it.string("language") in wanted }
    }

    private fun <T> pageOf(list: List<T>, page: Int, size: Int): List<T> =
        if (page < 0) emptyList() else list.drop(page * size).take(size)

    private fun cardType(post: JsonObject) = when (post.type) {
        "image" -> "media_image"
        "podcast" -> "media_podcast"
        else -> "media_video_big"
    }

    private fun card(type: String, post: JsonObject) = section(type, listOf(entry(post)))

    private fun section(type: String, items: List<JsonObject>, sideText: String? = null) = JsonObject().apply {
        addProperty("cardType", type)
        sideText?.let { addProperty("sideText", it) }
        add("items", JsonArray().apply { items.forEach { add(it) } })
    }

    /** A post as the feed's entry. */
    private fun entry(post: JsonObject) = JsonObject().apply {
        val type = post.type
        addProperty("_id", post.string("postId"))
        addProperty("postId", post.string("postId"))
        addProperty("publisherId", post.string("publisherId"))
        addProperty("publisherName", post.string("publisherName"))
        addProperty("publishedOn", post.string("publishedOn"))
        addProperty("interest", post.string("interest"))
        add("interests", JsonArray().apply { add(post.string("interest")) })
        addProperty("languageString", post.string("language"))
        addProperty("platform", if (type == "youtube") "youtube" else "feed")
        addProperty("isVideo", type == "video" || type == "short" || type == "youtube")
        addProperty("shortVideo", type == "short")
        addProperty("reacted", "none")
        addProperty("appComments", post.int("comments"))
        add("reactionsCount", JsonObject().apply { addProperty("likeCount", post.int("likes")) })
        add("content", JsonObject().apply {
            addProperty("title", post.string("title"))
            addProperty("description", post.string("title"))
            post.string("duration")?.let { addProperty("duration", it) }
            post.string("shortCode")?.let { addProperty("shortCode", it) }
            val mediaList = listOfNotNull(post.string("media") ?: post.string("image")).map { media(it) }
            add("mediaList", JsonArray().apply { mediaList.forEach { add(it) } })
            mediaList.firstOrNull()?.let { addProperty("url", it) }
            post.string("image")?.let { image ->
                add("images", JsonArray().apply { add(JsonArray().apply { add(server.obj("url" to media(image))) }) })
            }
        })
    }

    /** A media file's address: the file in stubs/data/videos/media on this machine. */
    private fun media(name: String?): String? = name?.let { File(File(dir, "media"), it).absoluteFile.toURI().toString() }

    private val JsonObject.type get() = string("type")

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0

    companion object {
        const val PAGE_SIZE = 5
        const val PODCAST_PAGE_SIZE = 3
        const val PODCAST_AD_GAP = 2
    }
}
