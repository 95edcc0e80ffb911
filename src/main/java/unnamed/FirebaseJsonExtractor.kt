package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Reads a remote-config value as a JSON object; a blank value is an empty object. */
object FirebaseJsonExtractor {
    fun parseJsonObject(json: String): JsonObject =
        if (json.isBlank()) JsonObject() else JsonParser.parseString(json).asJsonObject
}

/** True when [key] holds a plain value (a boolean of a flag). */
fun JsonObject.hasKey(key: String): Boolean = has(key) && get(key).isJsonPrimitive

/** True when [key] holds an object (a feature with its own fields). */
fun JsonObject.hasObject(key: String): Boolean = has(key) && get(key).isJsonObject
