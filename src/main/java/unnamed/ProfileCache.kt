/*
 * Persists one profile as a JSON string in private shared preferences under a fixed key. load
 * parses the stored string back into a profile and returns null if nothing is stored or the JSON
 * is malformed. save overwrites the stored string, and clear removes the key. Both writes use
 * apply, so they are committed asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

class ProfileCache {
    private val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
            .getSharedPreferences(
                    CACHED_PROFILE_PREFERENCES,
                    Context.MODE_PRIVATE)

    fun load(): FacebookProfile? {
        val jsonString = sharedPreferences.getString(CACHED_PROFILE_KEY, null)
        if (jsonString != null) {
            try {
                val jsonObject = JSONObject(jsonString)
                return FacebookProfile(jsonObject)
            } catch (je: JSONException) { }
        }
        return null
    }

    fun save(profile: FacebookProfile) {
        val jsonObject = profile.toJSONObject()
        // If the profile produces no JSON, nothing is written and any previously cached profile
        // remains.
        if (jsonObject != null) {
            sharedPreferences
                    .edit()
                    .putString(CACHED_PROFILE_KEY, jsonObject.toString())
                    .apply()
        }
    }

    fun clear() {
        sharedPreferences.edit().remove(CACHED_PROFILE_KEY).apply()
    }

    companion object {
        private const val CACHED_PROFILE_PREFERENCES = "com.facebook.AccessTokenManager.SharedPreferences"
        private const val CACHED_PROFILE_KEY = "com.facebook.ProfileManager.CachedProfile"
    }
}
