/*
 * Registers several OkHttp interceptors on a builder in one call.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Interceptors are added in argument order, and the same builder is returned for chaining.
 */
fun OkHttpClient.Builder.addInterceptors(vararg interceptors: Interceptor): OkHttpClient.Builder = apply {
    interceptors.forEach { interceptor ->
        this.addInterceptor(interceptor)
    }
}
