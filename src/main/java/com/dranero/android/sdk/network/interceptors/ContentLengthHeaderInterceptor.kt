package com.dranero.android.sdk.network.interceptors

import com.dranero.android.sdk.network.extensions.withContentLength
import okhttp3.Interceptor
import okhttp3.Response

/** Gives requests and responses a Content-Length header when they lack one. */
class ContentLengthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withContentLength()).withContentLength()
}
