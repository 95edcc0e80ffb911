package com.dranero.android.sdk.oauth.b2c

import android.app.Application
import android.content.Context

/**
 * The sign-in SDK's entry point: one instance per process, created by the application at start,
 * holding the application and the session (access token and how it was obtained).
 */
class SDKOAuth private constructor(val application: Application) {

    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var accessToken: String?
        get() = preferences.getString(KEY_ACCESS_TOKEN, null)
        set(value) {
            preferences.edit().putString(KEY_ACCESS_TOKEN, value).apply()
        }

    fun getToken(): String? = accessToken

    fun saveSessionMethod(sessionMethod: String) {
        preferences.edit().putString(KEY_SESSION_METHOD, sessionMethod).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "sdk_oauth"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_SESSION_METHOD = "session_method"

        @Volatile
        private var sdk: SDKOAuth? = null

        /** Creates the instance once; later calls keep the first one. */
        @JvmStatic
        fun init(application: Application) {
            if (sdk == null) {
                synchronized(this) {
                    if (sdk == null) sdk = SDKOAuth(application)
                }
            }
        }

        @JvmStatic
        fun getInstance(): SDKOAuth = checkNotNull(sdk) { "SDKOAuth.init was not called" }
    }
}
