/*
 * Builds a Koin module for the SDK's networking objects. It holds one shared disk cache and one
 * ServiceFactoryDI built from that cache and from values resolved under named qualifiers. It also
 * gives a new ExternalSSO on each lookup and holds one ImageUtilsDI.
 */
package com.dranero.android.sdk.network.di

import com.dranero.android.sdk.network.ExternalSSO
import com.dranero.android.sdk.network.ExternalSSOInterface
import com.dranero.android.sdk.network.image.ImageUtilsDI
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object SDKNetworkModuleDI {
    val module = module {
        // `1024.toLong()` binds first, so the cap is 5 * 1024 * 1024L = 5,242,880 bytes (5 MiB),
        // stored in the app's cache directory.
        single<Cache> { Cache(androidContext().cacheDir, 5 * 1024 * 1024.toLong()) }
        single {
            ServiceFactoryDI(
                context = androidContext(),
                isDebug = getOrNull<Boolean>(named("isDebug")),
                sdkLogs = get(),
                serviceFactoryInterceptors = getOrNull(),
                cache = get(),
                requestTraceLogger = getOrNull(),
                gZIPEnabled = get(named("GZIP_RESPONSE")),
                apiResponseTimeout = get(named("API_RESPONSE_TIMEOUT_QUALIFIER"))
            )
        }
        // `factory` makes a new ExternalSSO on each lookup, and all of them share the single
        // ServiceFactoryDI.
        factory<ExternalSSOInterface> { ExternalSSO(get<ServiceFactoryDI>(), getOrNull()) }
        single {
            ImageUtilsDI(
                getOrNull(named("isProdEnvironment")),
            )
        }
    }
}
