/* The sticky notification's side of the stand-in backend (sdk/v1/sticky/icons): the icons the
 * notification can show and the stickers (its background) it can show them on, as the settings
 * pages list them, from stubs/data/sticky/icons.json. */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class StickyRoutes(private val server: StubServer) : StubServer.Routes {

    private val tabs: JsonObject = JsonParser.parseString(File(server.dataDir, "sticky/icons.json").readText()).asJsonObject

    override fun route(call: StubServer.Call): StubServer.Reply? {
        if (call.method != "GET" || call.path != "sdk/v1/sticky/icons") return null
        val tab = tabs.getAsJsonArray(call.query["tab"].orEmpty()) ?: return server.error(404, "No sticky tab ${call.query["tab"]}")
        val list = JsonArray()
        tab.forEach { item -> list.add(item.asJsonObject.deepCopy().apply { addProperty("isSelected", false) }) }
        return StubServer.Reply(200, list)
    }
}
