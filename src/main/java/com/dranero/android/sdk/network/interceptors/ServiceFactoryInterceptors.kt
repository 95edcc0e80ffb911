package com.dranero.android.sdk.network.interceptors

import okhttp3.Interceptor

/** Interceptors every client of the service factory gets. */
data class ServiceFactoryInterceptors(
    val interceptors: List<Interceptor>,
    val networkInterceptors: List<Interceptor>
)
