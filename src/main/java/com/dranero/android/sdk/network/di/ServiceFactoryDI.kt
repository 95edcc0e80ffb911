/*
 * Adapts CoreServiceFactory for injection: the constructor passes all eight values through
 * unchanged and in the same order.
 */
package com.dranero.android.sdk.network.di

import android.content.Context
import com.dranero.android.sdk.network.core.CoreServiceFactory
import com.dranero.android.sdk.network.interceptors.CustomRequestTraceLogger
import com.dranero.android.sdk.network.interceptors.ServiceFactoryInterceptors
import okhttp3.Cache
import unnamed.AnalyticsLogger

/**
 * context, isDebug, the interceptors and the trace logger may be null. The logger, cache, gzip
 * flag and timeout are required.
 */
class ServiceFactoryDI(
    context: Context?,
    isDebug: Boolean?,
    sdkLogs: AnalyticsLogger,
    serviceFactoryInterceptors: ServiceFactoryInterceptors?,
    cache: Cache,
    requestTraceLogger: CustomRequestTraceLogger?,
    gZIPEnabled: Boolean,
    apiResponseTimeout: Long
) : CoreServiceFactory(
    context,
    isDebug,
    sdkLogs,
    serviceFactoryInterceptors,
    cache,
    requestTraceLogger,
    gZIPEnabled,
    apiResponseTimeout
)
