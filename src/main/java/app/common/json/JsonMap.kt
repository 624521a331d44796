package app.common.json

import org.json.JSONObject

/**
 * A JSON object read from its text; contains tells whether a key is there.
 */
class JsonMap(json: String) : JSONObject(json) {
    /**
     * Also true for a key whose value is JSON null.
     */
    fun contains(key: String): Boolean = has(key)

    /** The object's entries by key (the live-score callers look innings up in it). */
    val map: Map<String, Any?> get() = keys().asSequence().associateWith { opt(it) }
}
