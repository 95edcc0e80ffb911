/*
 * Supplies the OkHttp interceptor set from Koin, containing only the logging interceptor.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

fun Scope.provideHttpInterceptors(): Set<Interceptor> =
    setOf(get<HttpLoggingInterceptor>())
