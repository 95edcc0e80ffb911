/*
 * Builds OkHttp clients and Retrofit instances from per-call ServiceFactoryParameters, falling
 * back to constructor defaults for timeouts, cache, converter and call adapter. getClient
 * assembles application interceptors in a fixed order: network availability, authorization header,
 * network headers, content length, NewRelic, an error-mapping interceptor, then caller
 * interceptors, gzip and shared interceptors not already passed in params. The error-mapping
 * interceptor wraps everything added after it, including the network call. Depending on
 * acceptSystemExceptions, failures there are rethrown or turned into a synthetic response.
 * Connections use a TLS 1.2 spec, and cleartext is allowed only in debug.
 */
package com.dranero.android.sdk.network.core

import android.content.Context
import com.dranero.android.sdk.network.HttpStatus
import com.dranero.android.sdk.network.InvocationPath
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.Tls12SocketFactory
import com.dranero.android.sdk.network.TokenAuthenticator
import com.dranero.android.sdk.network.invalidateToken
import com.dranero.android.sdk.network.interceptors.AuthorizationHeaderInterceptor
import com.dranero.android.sdk.network.interceptors.ContentLengthHeaderInterceptor
import com.dranero.android.sdk.network.interceptors.CustomRequestTraceLogger
import com.dranero.android.sdk.network.interceptors.GzipHeaderInterceptor
import com.dranero.android.sdk.network.interceptors.NetworkAvailabilityInterceptor
import com.dranero.android.sdk.network.interceptors.NetworkHeaderInterceptor
import com.dranero.android.sdk.network.interceptors.NewRelicInterceptor
import com.dranero.android.sdk.network.interceptors.ServiceFactoryInterceptors
import com.dranero.android.sdk.network.interceptors.headers.NetworkLocaleHeader
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.GlobalContext
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AnalyticsLogger

abstract class CoreServiceFactory(
    private val context: Context?,
    private val isDebug: Boolean?,
    private val sdkLogs: AnalyticsLogger?,
    private val serviceFactoryInterceptors: ServiceFactoryInterceptors?,
    private val defaultCache: Cache?,
    private val requestTraceLogger: CustomRequestTraceLogger?,
    private val gZIPEnabled: Boolean,
    private val apiResponseTimeout: Long
) {

    /**
     * Written from the NetworkHeaderInterceptor callback of every client this factory builds, so
     * it holds the latest trace ID reported by any of them; it is empty until the first one.
     */
    var lastRequestTraceID: String = ""
        private set

    /**
     * Restricts the modern spec to TLS 1.2 while enabling every cipher suite the platform offers.
     */
    private val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .allEnabledCipherSuites()
        .build()

    /**
     * CLEARTEXT, which permits plain http URLs, is listed only when isDebug is exactly true; a
     * null flag is treated like release.
     */
    private fun getConnectionSpecs(): List<ConnectionSpec> {
        return if (isDebug == true) {
            listOf(spec, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT)
        } else {
            listOf(spec, ConnectionSpec.COMPATIBLE_TLS)
        }
    }

    /**
     * Shared by both public Retrofit builders; the converter defaults to Gson and a new client is
     * built from the same params on each call.
     */
    private fun getRetrofitInternal(params: ServiceFactoryParameters): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(params.converterFactory ?: GsonConverterFactory.create())
            .client(getClient(params))
            .baseUrl(params.baseUrl)
    }

    /**
     * Passing nulls to init selects the default key managers, trust managers and random source.
     */
    private fun getSocketFactory(): SSLSocketFactory {
        val sc = SSLContext.getInstance("TLSv1.2")
        sc.init(null, null, null)
        return sc.socketFactory
    }

    /**
     * Takes the first trust manager from the default factory; any failure yields null, and
     * getClient then leaves OkHttp's own SSL setup in place.
     */
    private fun getTrustManager(): X509TrustManager? {
        return try {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            tmf.trustManagers[0] as X509TrustManager
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Each timeout from params falls back to apiResponseTimeout, read as seconds; e.g. a null
     * readTimeout with apiResponseTimeout 30 gives a 30-second read timeout.
     */
    internal fun getClient(params: ServiceFactoryParameters): OkHttpClient {
        val connectTimeout = params.connectTimeout ?: apiResponseTimeout
        val readTimeout = params.readTimeout ?: apiResponseTimeout
        val writeTimeout = params.writeTimeout ?: apiResponseTimeout

        val networkAvailabilityInterceptor = NetworkAvailabilityInterceptor(
            sdkLogs,
            context,
            params.acceptSystemExceptions
        )

        // Only the presence of an "ignore_authorization" key in headers sets the flag; its value
        // is not read.
        val authorizationHeaderInterceptor = AuthorizationHeaderInterceptor(
            sdkLogs,
            params.headers.containsKey("ignore_authorization"),
            params.acceptSystemExceptions
        )

        // Null when Koin has not been started or no NetworkLocaleHeader is registered.
        val definedLocale: NetworkLocaleHeader? = GlobalContext.getOrNull()?.getOrNull<NetworkLocaleHeader>()

        // The callback stores each reported trace ID in lastRequestTraceID and forwards it to the
        // optional logger.
        val networkHeaderInterceptor = NetworkHeaderInterceptor(
            context?.applicationContext, params.headers, definedLocale
        ) {
            lastRequestTraceID = it
            requestTraceLogger?.logRequestTraceId(it)
        }
        val gzipOptionalInterceptor = GzipHeaderInterceptor(
            sdkLogs,
            gZIPEnabled,
            params
        ) { this.getPathInformation(it) }

        val builder = OkHttpClient.Builder()

        // Runs before any other interceptor is added to the builder.
        InstrumentInjector.okhttp_addNetworkInterceptor(builder)

        // Application interceptors run in the order added, so the availability and header
        // interceptors act on the request before the error-mapping interceptor, which sees the
        // outcome of everything added after it.
        builder.connectionSpecs(this.getConnectionSpecs())
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .authenticator(
                params.authenticator ?: TokenAuthenticator(sdkLogs)
            )
            .addInterceptor(networkAvailabilityInterceptor)
            .addInterceptor(authorizationHeaderInterceptor)
            .addInterceptor(networkHeaderInterceptor)
            .addInterceptor(ContentLengthHeaderInterceptor())
            .addInterceptor(NewRelicInterceptor())
            .addInterceptor(
                Interceptor { chain ->
                    var response: Response? = null

                    try {
                        response = chain.proceed(chain.request())
                        val code = response.code

                        // Any non-2xx status, including redirects and client errors, calls
                        // invalidateToken, but the response still passes through unchanged.
                        if (code !in 200 until 300) {
                            invalidateToken("Invalid http code")
                        }

                        response

                    } catch (e: Exception) {
                        // Any exception from further down the chain also calls invalidateToken and
                        // is logged before it is handled.
                        invalidateToken("Http exception")
                        sendSdkLogs(e)

                        // With acceptSystemExceptions the exception is recorded in NewRelic as
                        // handled and rethrown to the caller; otherwise it is replaced by a
                        // synthetic response.
                        if (params.acceptSystemExceptions) {
                            NewRelic.recordHandledException(e)

                            throw e
                        }

                        // The response is null when the call itself failed
                        val code = response?.code ?: HttpStatus.HTTP_NOT_FOUND

                        val invocationPath = getPathInformation(chain.request())

                        // The synthetic response carries the error details in its message and the
                        // status code as body text. When proceed itself threw, the code is
                        // HttpStatus.HTTP_NOT_FOUND. Its protocol is set to HTTP_2 whatever the
                        // connection used.
                        val exceptionErrorMessage = Response.Builder()
                            .code(code)
                            .protocol(Protocol.HTTP_2)
                            .message("Exception: ${e.message}, " +
                                    "TAG: ${params.tag}, " +
                                    "CLASS PACKAGE: ${invocationPath.classPackage}, " +
                                    "FUNCTION: ${invocationPath.function}," +
                                    " URL: ${chain.request().url}," +
                                    "HTTP CODE: $code")
                            .request(chain.request())
                            .body(code.toString().toResponseBody())
                            .build()

                        response = exceptionErrorMessage

                        response
                    }
                }
            )

        // Adds the cache rewriting network interceptor, when enabled, before any caller network
        // interceptors.
        setCache(params, builder)

        // Caller interceptors sit inside the error-mapping interceptor, so their exceptions are
        // handled the same way.
        params.interceptors.forEach {
            builder.addInterceptor(it)
        }

        builder.addInterceptor(gzipOptionalInterceptor)

        // A shared interceptor is skipped when an equal one is already in params, so it is not
        // registered twice.
        serviceFactoryInterceptors?.interceptors?.forEach {
            if (!params.interceptors.contains(it)) {
                builder.addInterceptor(it)
            }
        }

        // Caller network interceptors come before the shared ones, which are again skipped when
        // already present in params.
        params.networkInterceptors.forEach {
            builder.addNetworkInterceptor(it)
        }

        serviceFactoryInterceptors?.networkInterceptors?.forEach {
            if (!params.networkInterceptors.contains(it)) {
                builder.addNetworkInterceptor(it)
            }
        }

        // The TLS 1.2 socket factory is installed only when a trust manager was found.
        getTrustManager()?.let { trustManager ->
            builder.sslSocketFactory(Tls12SocketFactory(this.getSocketFactory()), trustManager)
        }

        return builder.build()
    }

    /**
     * Body-level logging is returned only when isDebug is exactly true; getClient never adds it,
     * so callers must attach it themselves.
     */
    fun getLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(
            if (isDebug == true) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )
    }

    /**
     * Reads the Invocation tag that Retrofit attaches to requests made by service methods. Without
     * the tag both names are empty strings. Any exception yields a placeholder naming this class
     * and method.
     */
    internal fun getPathInformation(request: Request): InvocationPath {
        return try {
            val invocation = request.tag(Invocation::class.java)
            val fullClassPackage = invocation?.method()?.declaringClass?.name.orEmpty()
            val function = invocation?.method()?.name.orEmpty()

            InvocationPath(fullClassPackage, function)
        } catch (e: Exception) {
            InvocationPath(CoreServiceFactory::class.java.name, "getPathInformation")
        }
    }

    /**
     * The call adapter defaults to RxJava2 when params supply none.
     */
    fun getRetrofit(params: ServiceFactoryParameters): Retrofit {
        val retrofitBuilder = getRetrofitInternal(params)

        return retrofitBuilder
            .addCallAdapterFactory(params.callAdapterFactory ?: RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Adds no call adapter factory, leaving call adaptation to Retrofit's built-in adapters.
     */
    fun getRetrofitWithoutAdapterFactory(params: ServiceFactoryParameters): Retrofit {
        val retrofitBuilder = getRetrofitInternal(params)

        return retrofitBuilder.build()
    }

    /**
     * IOExceptions are logged as fatal; other exceptions are logged as exceptions, with a default
     * message when they have none.
     */
    internal fun sendSdkLogs(e: Exception) {
        if (e is IOException) {
            sdkLogs?.logFatal(
                "BaseServiceFactory",
                e,
                e.message
            )
        } else {
            sdkLogs?.logException(
                "BaseServiceFactory",
                e.message ?: "Error on Service Factory", e
            )
        }
    }

    /**
     * params.cache takes precedence over defaultCache; if both are null, no cache is set.
     */
    internal fun setCache(params: ServiceFactoryParameters, builder: OkHttpClient.Builder) {
        if (params.useDefaultCache) {
            builder.cache(params.cache ?: defaultCache)

            builder.addNetworkInterceptor {
                val originalRequest: Request = it.request()
                val newRequest = originalRequest
                    .newBuilder()
                    .cacheControl(
                        CacheControl.Builder()
                            .maxAge(params.maxAge, TimeUnit.SECONDS)
                            .build()
                    )

                    .removeHeader("pragma")

                // The rewritten request is passed through OkHttp3Instrumentation.build before it
                // proceeds.
                it.proceed(OkHttp3Instrumentation.build(newRequest))
            }
        }
    }
}
