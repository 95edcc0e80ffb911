package com.dranero.android.sdk.network.interceptors

import com.dranero.android.sdk.network.TokenAuthenticator.Companion.AUTHORIZATION
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.AnalyticsLogger

/**
 * Signs each request with the signed-in user's token ("Authorization: Bearer …"), unless the
 * client was made without authorization. Without a token the request goes unsigned, or fails
 * when the client accepts system exceptions.
 */
class AuthorizationHeaderInterceptor(
    private val sdkLogs: AnalyticsLogger?,
    private val ignoreAuthorization: Boolean,
    private val acceptSystemExceptions: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (ignoreAuthorization) return chain.proceed(request)
        val token = try {
            SDKOAuth.getInstance().getToken()
        } catch (e: Exception) {
            sdkLogs?.logError("AuthorizationHeaderInterceptor", "No token for ${request.url}", e)
            if (acceptSystemExceptions) throw IOException("No sign-in token", e)
            null
        }
        if (token.isNullOrBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "Bearer $token").build())
    }
}
