package unnamed

import com.google.gson.JsonObject

// Deep merge without recursion: nested objects present on both sides are merged, any other value overwrites the target's.
internal fun JsonObject.mergeJsonObjects(jsonObject: JsonObject) {
    val stack = mutableListOf<Pair<JsonObject, JsonObject>>()
    stack += this to jsonObject
    do {
        // Pairs are taken from the front, so they merge in the order they were queued. The loop
        // ends once no nested pair is left.
        val (target, jsonObject) = stack.removeFirst()

        for ((key, value) in jsonObject.entrySet()) {
            val current = target.get(key)
            // Example: {"a":{"x":1}} merged with {"a":{"y":2},"b":3} gives
            // {"a":{"x":1,"y":2},"b":3}.
            if (current != null && current.isJsonObject() && value.isJsonObject()) {
                stack += current.getAsJsonObject() to value.getAsJsonObject()
            } else {
                target.add(key, value)
            }
        }
    } while (stack.isNotEmpty())
}
