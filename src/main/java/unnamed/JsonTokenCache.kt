/*
 * Keeps JSONObject values in a process-wide concurrent map; unknown tokens return null, and
 * putting an existing key replaces its value.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

object JsonTokenCache {
    private val tokenCache = ConcurrentHashMap<String, JSONObject>()

    @JvmStatic
    fun getByAccessToken(accessToken: String): JSONObject? {
        return tokenCache[accessToken]
    }

    @JvmStatic
    fun putByKey(key: String, value: JSONObject) {
        tokenCache[key] = value
    }
}
