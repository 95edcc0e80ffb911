package unnamed

import com.dranero.android.sdk.network.interceptors.CustomRequestTraceLogger

/** Keeps the trace id of the latest request on the logs' user properties, so reports carry it. */
class CustomRequestTraceLoggerImpl(private val sdkLogs: AnalyticsLogger) : CustomRequestTraceLogger {

    override fun logRequestTraceId(traceId: String) {
        sdkLogs.setUserProperty(REQUEST_TRACE_ID, traceId)
    }

    private companion object {
        const val REQUEST_TRACE_ID = "request_trace_id"
    }
}
