package com.dranero.android.sdk.network

import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import unnamed.AnalyticsLogger

/**
 * On a 401, signs the request again with a freshly acquired token, once; a second 401 or a failed
 * refresh gives the 401 back to the caller.
 */
class TokenAuthenticator(private val sdkLogs: AnalyticsLogger?) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        return runCatching {
            val token = SDKOAuth.getInstance().refreshToken()
            response.request.newBuilder().header(AUTHORIZATION, "Bearer $token").build()
        }.onFailure {
            sdkLogs?.logError("TokenAuthenticator", "Token refresh failed", it)
        }.getOrNull()
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}

/** Drops the cached sign-in token, so the next request acquires a new one. */
fun invalidateToken(reason: String) {
    SDKOAuth.getInstanceOrNull()?.invalidateAccessToken(reason)
}
