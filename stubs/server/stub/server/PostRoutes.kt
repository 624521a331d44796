/* Stand-in for the backend's post calls: a post and its related posts, reactions, comments,
 * reports, publishers and following, the user's searches and the trending searches (RSS). Answers
 * are computed from the request, from what earlier requests stored and from stubs/data/posts
 * (posts with their base reaction counts and first comments, publishers, trending searches by
 * country); a post's article and a publisher's contact page are served as small HTML pages. */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PostRoutes(private val server: StubServer) : StubServer.Routes {

    private val dir = File(server.dataDir, "posts")
    private val posts: List<JsonObject> = JsonParser.parseString(File(dir, "posts.json").readText()).asJsonArray.map { it.asJsonObject }
    /** The news feed's and the video feeds' posts, which open as posts too; the related posts come from the posts above. */
    private val feedPosts: List<JsonObject> = listOf("feed/posts.json", "videos/posts.json").flatMap { name ->
        JsonParser.parseString(File(server.dataDir, name).readText()).asJsonArray.map { feedPost(it.asJsonObject) }
    }
    /** The publishers of every post, one list with the news feed's (FeedRoutes). */
    private val publishers: List<JsonObject> = JsonParser.parseString(File(server.dataDir, "publishers.json").readText()).asJsonArray.map { it.asJsonObject }
    private val trending: JsonObject = JsonParser.parseString(File(dir, "trending.json").readText()).asJsonObject

    /** Each post's reactions, by user id. */
    private val reactions = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
    /** Each post's comments: the data file's first, then the ones posted here. */
    private val comments = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** The publishers each user follows. */
    private val following = ConcurrentHashMap<String, MutableSet<String>>()
    /** What was reported, one line each: posts (reportedPosts) and issues (reportedIssues). */
    val reportedPosts: MutableList<String> = CopyOnWriteArrayList()
    val reportedIssues: MutableList<String> = CopyOnWriteArrayList()
    /** Each search the app told of, as "user: query". */
    val searches: MutableList<String> = CopyOnWriteArrayList()

    private val reactionKinds = listOf("like", "angry", "laugh", "love", "sad", "wow")

    override fun route(call: StubServer.Call): StubServer.Reply? {
        val path = call.path
        val post = Regex("sdk/v1/posts/([^/]+)(/related|/comments)?").matchEntire(path)
        val publisher = Regex("sdk/v1/publishers/([^/]+)").matchEntire(path)
        return when {
            call.method == "GET" && path.startsWith("pages/articles/") -> article(path.substringAfterLast('/'))
            call.method == "GET" && path.startsWith("pages/publishers/") -> contactPage(path.substringAfterLast('/'))
            call.method == "GET" && path == "sdk/v1/rss" -> rss(call.query["geo"])
            call.method == "POST" && path == "sdk/v1/posts/reactions" -> server.withUser(call.auth) { react(it, call.body) }
            call.method == "POST" && path == "sdk/v1/posts/comments" -> server.withUser(call.auth) { comment(it, call.query["user_id"], call.body) }
            call.method == "POST" && path == "sdk/v1/posts/report" -> server.withUser(call.auth) { reportPost(it, call.query["card_id"], call.body) }
            call.method == "POST" && path == "sdk/v1/posts/report-issue" -> server.withUser(call.auth) { reportIssue(it, call.body) }
            call.method == "POST" && path == "sdk/v1/publishers/follow" -> server.withUser(call.auth) { follow(it, call.query["user_id"], call.body) }
            call.method == "POST" && path == "sdk/v1/users/actions/search" -> server.withUser(call.auth) { search(it, call.body) }
            call.method == "GET" && post != null -> server.withUser(call.auth) { user ->
                val found = postOf(post.groupValues[1]) ?: return@withUser server.error(404, "No post ${post.groupValues[1]}")
                when (post.groupValues[2]) {
                    "/related" -> related(user, found, call.query["language"])
                    "/comments" -> StubServer.Reply(200, JsonArray().apply { commentsOf(found).forEach { add(it) } })
                    else -> StubServer.Reply(200, JsonObject().apply { add("post", postJson(user, found)) })
                }
            }
            call.method == "GET" && publisher != null -> server.withUser(call.auth) { publisherPage(it, publisher.groupValues[1]) }
            else -> null
        }
    }

    // --- posts --------------------------------------------------------------------------------

    /** A post of the news feed or the video feeds (FeedRoutes', VideoRoutes' posts) as a post page shows it. */
    private fun feedPost(post: JsonObject) = JsonObject().apply {
        addProperty("post_id", post.str("postId"))
        addProperty("isNative", false)
        addProperty("publisher", post.str("publisherId"))
        addProperty("language", post.str("language"))
        add("interests", JsonArray().apply { add(post.str("interest")) })
        // The feeds' ISO times, as the post pages read them (the device's local time).
        addProperty("publishedOn", post.str("publishedOn")?.let { POST_TIME.format(Instant.parse(it)) })
        addProperty("caption", post.str("title"))
        addProperty("description", post.str("description") ?: post.str("title"))
        add("reactions", post.getAsJsonObject("reactions") ?: JsonObject().apply { addProperty("like", post.get("likes")?.asInt ?: 0) })
        add("comments", JsonArray())
    }

    private fun postOf(id: String?) = (posts + feedPosts).firstOrNull { it.str("post_id") == id }

    private fun publisherOf(id: String?) = publishers.firstOrNull { it.str("id") == id }

    private fun commentsOf(post: JsonObject): MutableList<JsonObject> = comments.getOrPut(post.str("post_id")!!) {
        CopyOnWriteArrayList(post.getAsJsonArray("comments").mapIndexed { i, c ->
            c.asJsonObject.deepCopy().apply { addProperty("_id", "${post.str("post_id")}-c$i") }
        })
    }

    /** The post as the user sees it: counts with every user's reaction, the user's own reaction. */
    private fun postJson(user: StubServer.User, post: JsonObject): JsonObject {
        val id = post.str("post_id")!!
        val publisher = publisherOf(post.str("publisher"))
        val base = post.getAsJsonObject("reactions")
        val given = reactions[id].orEmpty()
        val counts = JsonObject()
        reactionKinds.forEach { kind ->
            counts.addProperty("${kind}Count", (base.get(kind)?.asInt ?: 0) + given.values.count { it == kind })
        }
        val picture = server.baseUrl + "thumbnails/" + (post.getAsJsonArray("interests").firstOrNull()?.asString ?: "india") + ".png"
        return JsonObject().apply {
            addProperty("post_id", id)
            addProperty("isNative", post.get("isNative").asBoolean)
            add("content", JsonObject().apply {
                addProperty("caption", post.str("caption"))
                addProperty("description", post.str("description"))
                add("media_list", JsonArray().apply { add(picture) })
                // Articles of other sites open on their page; a native post is the page itself.
                if (!post.get("isNative").asBoolean) addProperty("url", server.baseUrl + "pages/articles/" + id)
            })
            addProperty("publishedOn", post.str("publishedOn"))
            addProperty("publisherId", publisher?.str("id"))
            addProperty("publisherName", publisher?.str("name"))
            addProperty("publisherProfilePic", publisher?.str("logo")?.let { server.baseUrl + "thumbnails/" + it })
            add("interests", post.getAsJsonArray("interests"))
            addProperty("language", post.str("language"))
            add("reactionCount", counts)
            addProperty("reacted", given[user.id] ?: "none")
            addProperty("appComments", commentsOf(post).size)
        }
    }

    /**
     * Posts in the language asked for (else the post's) that share a topic with the post: the most
     * topics shared first, then the newest; five at most.
     */
    private fun related(user: StubServer.User, post: JsonObject, language: String?): StubServer.Reply {
        val topics = post.getAsJsonArray("interests").map { it.asString }.toSet()
        val lang = language ?: post.str("language")
        val list = JsonArray()
        posts.filter { it !== post && it.str("language") == lang }
            .map { it to it.getAsJsonArray("interests").count { t -> t.asString in topics } }
            .filter { it.second > 0 }
            .sortedWith(compareByDescending<Pair<JsonObject, Int>> { it.second }.thenByDescending { it.first.str("publishedOn") })
            .take(5)
            .forEach { list.add(postJson(user, it.first)) }
        return StubServer.Reply(200, list)
    }

    /** Keeps the user's reaction to the post (NONE takes it back). */
    private fun react(user: StubServer.User, body: JsonObject): StubServer.Reply {
        val post = postOf(body.str("post_id")) ?: return server.error(404, "No post ${body.str("post_id")}")
        val reaction = body.str("reaction")?.lowercase()
        if (reaction == null || (reaction != "none" && reaction !in reactionKinds)) return server.error(400, "Unknown reaction $reaction")
        val given = reactions.getOrPut(post.str("post_id")!!) { ConcurrentHashMap() }
        if (reaction == "none") given.remove(user.id) else given[user.id] = reaction
        return StubServer.Reply(200, JsonObject().apply {
            addProperty("reacted", reaction != "none")
            addProperty("reaction", reaction.uppercase())
        })
    }

    private fun comment(user: StubServer.User, userId: String?, body: JsonObject): StubServer.Reply {
        if (userId != null && userId != user.id) return server.error(403, "Not this user's token")
        val post = postOf(body.str("post_id")) ?: return server.error(404, "No post ${body.str("post_id")}")
        val text = body.str("value")?.trim()
        if (text.isNullOrEmpty()) return server.error(400, "The comment is empty")
        val list = commentsOf(post)
        val comment = JsonObject().apply {
            addProperty("_id", UUID.randomUUID().toString())
            addProperty("user_name", user.username ?: user.firstName ?: "Guest")
            addProperty("value", text)
            addProperty("created_at", POST_TIME.format(Instant.now()))
        }
        list.add(comment)
        return StubServer.Reply(200, JsonObject().apply {
            add("response", JsonObject().apply {
                addProperty("commented", true)
                add("comment", comment)
            })
        })
    }

    /** A report names a post and a reason; each user reports a post once. */
    private fun reportPost(user: StubServer.User, cardId: String?, body: JsonObject): StubServer.Reply {
        val post = postOf(body.str("post_id")) ?: return server.error(404, "No post ${body.str("post_id")}")
        val reason = body.str("report")?.trim()
        if (reason.isNullOrEmpty()) return server.error(400, "No reason given")
        val key = "${user.id} ${post.str("post_id")}"
        if (reportedPosts.any { it.startsWith("$key ") }) return server.error(409, "Already reported")
        reportedPosts.add("$key $cardId: $reason")
        return StubServer.Reply(200, server.obj("msg" to "Post reported"))
    }

    private fun reportIssue(user: StubServer.User, body: JsonObject): StubServer.Reply {
        val post = postOf(body.str("post_id")) ?: return server.error(404, "No post ${body.str("post_id")}")
        val reason = body.str("reason")
        if (reason.isNullOrBlank() && body.str("other").isNullOrBlank()) return server.error(400, "No issue given")
        reportedIssues.add("${user.id} ${post.str("post_id")} ${body.str("post_source")}: $reason / ${body.str("other")} [${body.str("topics")}]")
        return StubServer.Reply(200, server.obj("msg" to "Issue reported"))
    }

    // --- publishers ---------------------------------------------------------------------------

    private fun publisherPage(user: StubServer.User, id: String): StubServer.Reply {
        val publisher = publisherOf(id) ?: return server.error(404, "No publisher $id")
        val list = JsonArray()
        (posts + feedPosts).filter { it.str("publisher") == id }.sortedByDescending { it.str("publishedOn") }.forEach { list.add(postJson(user, it)) }
        return StubServer.Reply(200, JsonObject().apply {
            add("publisher", JsonObject().apply {
                addProperty("publisherId", id)
                addProperty("publisherName", publisher.str("name"))
                addProperty("publisherProfilePic", publisher.str("logo")?.let { server.baseUrl + "thumbnails/" + it })
                addProperty("isFollowingPublisher", following[user.id].orEmpty().contains(id))
                addProperty("link", server.baseUrl + "pages/publishers/" + id)
            })
            add("posts", list)
        })
    }

    /** Following a publisher the user follows stops following it. */
    private fun follow(user: StubServer.User, userId: String?, body: JsonObject): StubServer.Reply {
        if (userId != null && userId != user.id) return server.error(403, "Not this user's token")
        val id = body.str("publisher_id")
        if (publisherOf(id) == null) return server.error(404, "No publisher $id")
        val set = following.getOrPut(user.id) { ConcurrentHashMap.newKeySet() }
        val now = if (set.remove(id)) "not following" else { set.add(id!!); "following" }
        return StubServer.Reply(200, server.obj("msg" to now))
    }

    /** Whether the user follows the publisher (for tests and the start command's report). */
    fun follows(userId: String, publisherId: String) = following[userId].orEmpty().contains(publisherId)

    // --- search -------------------------------------------------------------------------------

    private fun search(user: StubServer.User, body: JsonObject): StubServer.Reply {
        val query = body.str("query")?.trim()
        if (query.isNullOrEmpty()) return server.error(400, "No query")
        searches.add("${user.id}: $query")
        return StubServer.Reply(200, server.obj("msg" to "Search logged"))
    }

    /** The country's trending searches (or the default list), most searched first, as RSS. */
    private fun rss(geo: String?): StubServer.Reply {
        val list = (geo?.uppercase()?.let { trending.getAsJsonArray(it) } ?: trending.getAsJsonArray("default"))
            .map { it.asJsonObject }.sortedByDescending { it.get("traffic").asLong }
        val items = list.joinToString("") {
            "<item><title>${xml(it.str("query")!!)}</title><approx_traffic>${it.get("traffic").asLong}+</approx_traffic></item>"
        }
        val text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Trending searches</title>$items</channel></rss>"
        return StubServer.Reply(200, JsonPrimitive(text), "application/rss+xml; charset=utf-8")
    }

    // --- pages --------------------------------------------------------------------------------

    private fun article(id: String): StubServer.Reply {
        val post = postOf(id) ?: return server.error(404, "No post $id")
        return page(post.str("caption")!!, "<p>${xml(post.str("description")!!)}</p>")
    }

    private fun contactPage(id: String): StubServer.Reply {
        val publisher = publisherOf(id) ?: return server.error(404, "No publisher $id")
        return page(publisher.str("name")!!, "<p>${xml(publisher.str("about")!!)}</p><p>Write to ${xml(publisher.str("contact")!!)}</p>")
    }

    private fun page(title: String, body: String) = StubServer.Reply(
        200, JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${xml(title)}</title></head><body><h1>${xml(title)}</h1>$body</body></html>"),
        "text/html; charset=utf-8"
    )

    private fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private companion object {
        val POST_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
    }
}
