/* The push side of the stand-in backend (sdk/v1/notifications/): the notifications already sent to
 * an app's users, which the app replays when it missed them. They come from
 * stubs/data/notifications/notifications.json, each sent a number of minutes before the server
 * started (a negative number: after it), so which ones have gone out depends on the clock. */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class NotificationRoutes(private val server: StubServer) : StubServer.Routes {

    private val started = System.currentTimeMillis()
    private val notifications: List<JsonObject> = JsonParser.parseString(File(server.dataDir, "notifications/notifications.json").readText())
        .asJsonArray.map { it.asJsonObject }

    override fun route(call: StubServer.Call): StubServer.Reply? {
        if (call.method != "GET" || call.path.trimEnd('/') != "sdk/v1/notifications") return null
        val packageId = call.query["package_id"]?.ifBlank { null } ?: return server.error(400, "package_id missing")
        return sent(packageId)
    }

    private fun sentAt(n: JsonObject) = started - n.get("minutes_ago").asLong * 60_000

    /** The app's notifications sent so far, oldest first, each as its id and its payload as JSON text. */
    private fun sent(packageId: String): StubServer.Reply {
        val now = System.currentTimeMillis()
        val list = JsonArray()
        notifications.filter { it.get("package_id").asString == packageId && sentAt(it) <= now }
            .sortedBy { sentAt(it) }
            .forEach { list.add(server.obj("id" to it.get("id").asString, "data" to it.getAsJsonObject("data").toString())) }
        return StubServer.Reply(200, list)
    }
}
