package com.dranero.android.sdk.network

import java.net.URL
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * What one Retrofit client is built with (see CoreServiceFactory). [tag] names the client in logs;
 * timeouts are in seconds and fall back to the factory's; a header "ignore_authorization" makes a
 * client without the sign-in token.
 */
data class ServiceFactoryParameters(
    val baseUrl: URL = URL(NetworkSettings.baseUrl),
    val tag: String = "",
    val headers: Map<String, String> = emptyMap(),
    val interceptors: Set<Interceptor> = emptySet(),
    val networkInterceptors: Set<Interceptor> = emptySet(),
    val converterFactory: Converter.Factory? = null,
    val callAdapterFactory: CallAdapter.Factory? = null,
    val authenticator: Authenticator? = null,
    val connectTimeout: Long? = null,
    val readTimeout: Long? = null,
    val writeTimeout: Long? = null,
    val acceptSystemExceptions: Boolean = false,
    val useDefaultCache: Boolean = false,
    val cache: Cache? = null,
    val maxAge: Int = 0
)
