package app.common.json

import org.json.JSONObject

/**
 * A JSON object read from its text; contains tells whether a key is there.
 */
class JsonMap(json: String) : JSONObject(json) {
    fun contains(key: String): Boolean = has(key)
}
