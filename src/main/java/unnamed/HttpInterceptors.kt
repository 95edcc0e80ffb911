package unnamed

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dranero.android.tapwiser.BuildConfig
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

/** Request and response bodies are logged in debug builds only. */
val LOG_LEVEL: HttpLoggingInterceptor.Level =
    if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

/** The application interceptors that InterceptorsDI provides to every service client. */
fun Scope.providerHttpInterceptors(): List<Interceptor> = listOf(get<HttpLoggingInterceptor>())

/** The network interceptors that InterceptorsDI provides to every service client. */
fun Scope.additionalInterceptors(): List<Interceptor> = listOf(get<ChuckerInterceptor>())
