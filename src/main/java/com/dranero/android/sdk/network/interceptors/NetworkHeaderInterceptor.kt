package com.dranero.android.sdk.network.interceptors

import android.content.Context
import com.dranero.android.sdk.network.interceptors.headers.NetworkLocaleHeader
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client's headers, the app language and a new trace id to each request; the trace id
 * is handed to [onTraceId].
 */
class NetworkHeaderInterceptor(
    private val context: Context?,
    private val headers: Map<String, String>,
    private val locale: NetworkLocaleHeader?,
    private val onTraceId: (String) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.filterKeys { it != IGNORE_AUTHORIZATION }.forEach { (name, value) -> builder.header(name, value) }
        locale?.let { builder.header("Accept-Language", it.value()) }
        val traceId = UUID.randomUUID().toString()
        builder.header(TRACE_ID, traceId)
        onTraceId(traceId)
        return chain.proceed(builder.build())
    }

    companion object {
        const val TRACE_ID = "x-request-traceid"
        const val IGNORE_AUTHORIZATION = "ignore_authorization"
    }
}
