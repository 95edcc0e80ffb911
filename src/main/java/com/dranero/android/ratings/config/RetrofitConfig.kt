/*
 * Builds one Retrofit instance on first use and hands out service proxies backed by it. The lazy
 * block collects the base URL, the interceptors, fixed no-cache and JSON headers and an RxJava2
 * call adapter, then passes them to a service factory resolved from Koin. Both service getters go
 * through getRetrofit2, so they share that instance, and whichever is called first triggers
 * construction.
 */
package com.dranero.android.ratings.config

import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.URL
import unnamed.DebugConfig
import unnamed.RatingWebService
import unnamed.RatingsNetworkConfig
import unnamed.TicketApi

class RetrofitConfig {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build only once; if
     * construction throws (a malformed base URL, or no ServiceFactoryDI in Koin), the value stays
     * uninitialized and the next access retries.
     */
    private val retrofitLazy = lazy {
        val params = ServiceFactoryParameters(
            baseUrl = URL(RatingsNetworkConfig.baseUrl),
            interceptors = RatingsNetworkConfig.interceptors ?: listOf(createLoggingInterceptor()).toSet(),
            headers = mapOf(
                "Cache-Control" to "no-cache",
                "Content-Type" to "application/json"
            ),
            callAdapterFactory = RxJava2CallAdapterFactory.create()
        )
        buildRetrofit(params)
    }

    fun getRetrofit2(): Retrofit = retrofitLazy.value

    private fun buildRetrofit(params: ServiceFactoryParameters): Retrofit =
        resolveServiceFactory().getRetrofit(params)

    private fun resolveServiceFactory(): ServiceFactoryDI =
        KoinJavaComponent.inject<ServiceFactoryDI>(ServiceFactoryDI::class.java).value

    /**
     * BODY logs request and response headers and bodies; otherwise NONE disables logging while
     * keeping the interceptor installed.
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(
            if (DebugConfig.isLoggingEnabled()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        )

    /**
     * Each call asks the shared Retrofit for a proxy of the interface rather than caching one.
     */
    fun getWebService(): RatingWebService = getRetrofit2().create(RatingWebService::class.java)
    fun getSecondaryApi(): TicketApi = getRetrofit2().create(TicketApi::class.java)
}
