/*
 * When enabled, sets Accept-Encoding: gzip on the request. When the response headers report gzip,
 * it swaps the body for a streaming gunzip and drops Content-Encoding and Content-Length, since
 * they no longer match the decoded bytes. params supplies only the client tag for the log line,
 * and pathInformation maps the request to its service and method.
 */
package com.dranero.android.sdk.network.interceptors

import com.dranero.android.sdk.network.InvocationPath
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.extensions.CONTENT_ENCODING
import com.dranero.android.sdk.network.extensions.CONTENT_LENGTH
import com.dranero.android.sdk.network.extensions.isGzip
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer
import unnamed.AnalyticsLogger

/**
 * When gzip is on, asks for gzip responses and unzips them for the caller; a response that cannot
 * be unzipped is logged with the service method it came from.
 */
class GzipHeaderInterceptor(
    private val sdkLogs: AnalyticsLogger?,
    private val enabled: Boolean,
    private val params: ServiceFactoryParameters,
    private val pathInformation: (Request) -> InvocationPath
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!enabled) return chain.proceed(chain.request())
        // Once a request carries its own Accept-Encoding, OkHttp's built-in transparent gzip
        // leaves the body compressed, so this interceptor has to decode it.
        val request = chain.request().newBuilder().header("Accept-Encoding", "gzip").build()
        val response = chain.proceed(request)
        val body = response.body
        if (body == null || !response.headers.isGzip()) return response
        return try {
            // A length of -1 marks the decoded body's size as unknown, because the unzipped length
            // cannot be known before reading.
            response.newBuilder()
                .removeHeader(CONTENT_ENCODING)
                .removeHeader(CONTENT_LENGTH)
                .body(GzipSource(body.source()).buffer().asResponseBody(body.contentType(), -1L))
                .build()
        } catch (e: Exception) {
            val path = pathInformation(request)
            sdkLogs?.logError("GzipHeaderInterceptor", "${params.tag} ${path.classPackage}.${path.function}", e)
            response
        }
    }
}
