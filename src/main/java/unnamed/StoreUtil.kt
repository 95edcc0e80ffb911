/*
 * Wraps one private preferences file holding the session's account id, policy, access token and
 * session method; each save goes through its own editor, and getAllEntries exposes everything
 * stored.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The sign-in session store (shared preferences): account id, policy, access token and how the
 * session started. Sign-out clears all of it.
 */
class StoreUtil(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getAllEntries(): Map<String, *> = preferences.all

    fun clearAllSharedPreferences() {
        // commit writes before returning, so a read right after clearing sees nothing stored; the
        // saves use apply, which updates memory at once and disk later.
        preferences.edit().clear().commit()
    }

    fun getAccountId(): String = preferences.getString(KEY_ACCOUNT_ID, null).orEmpty()

    fun saveAccountId(accountId: String) {
        preferences.edit().putString(KEY_ACCOUNT_ID, accountId).apply()
    }

    /**
     * Unlike the other getters, a missing policy yields the caller's default, not an empty string.
     */
    fun getPolicy(defaultPolicy: String): String = preferences.getString(KEY_POLICY, null) ?: defaultPolicy

    fun savePolicy(policy: String) {
        preferences.edit().putString(KEY_POLICY, policy).apply()
    }

    fun getAccessToken(): String = preferences.getString(KEY_ACCESS_TOKEN, null).orEmpty()

    fun saveAccessToken(accessToken: String) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply()
    }

    fun saveSessionMethod(method: String) {
        preferences.edit().putString(KEY_SESSION_METHOD, method).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "sdk_oauth_store"
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_POLICY = "policy"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_SESSION_METHOD = "session_method"
    }
}
