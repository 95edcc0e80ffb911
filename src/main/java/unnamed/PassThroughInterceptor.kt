/*
 * OkHttp interceptor that forwards each request unchanged and returns its response as is.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

internal class PassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
