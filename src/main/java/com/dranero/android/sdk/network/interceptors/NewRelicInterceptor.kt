/*
 * Times each OkHttp call around chain.proceed, then reports the request's URL and method, the
 * status, start and end times and both body sizes to New Relic before returning the response
 * unchanged.
 */
package com.dranero.android.sdk.network.interceptors

import com.newrelic.agent.android.NewRelic
import okhttp3.Interceptor
import okhttp3.Response

/** Reports each HTTP transaction (URL, method, status, times, sizes) to New Relic. */
class NewRelicInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // An unknown body length (-1) is raised to 0, and a missing body also counts as 0.
        NewRelic.noticeHttpTransaction(
            request.url.toString(),
            request.method,
            response.code,
            start,
            System.currentTimeMillis(),
            request.body?.contentLength()?.coerceAtLeast(0) ?: 0,
            response.body?.contentLength()?.coerceAtLeast(0) ?: 0
        )
        return response
    }
}
