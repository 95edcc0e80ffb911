package com.dranero.android.sdk.network.interceptors

/** Receives the trace id of each request. */
interface CustomRequestTraceLogger {
    fun logRequestTraceId(traceId: String)
}
