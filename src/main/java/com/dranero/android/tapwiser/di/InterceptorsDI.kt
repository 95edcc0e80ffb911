/*
 * Declares a Koin module of singletons that supply OkHttp interceptors and a request trace logger,
 * each created on first lookup and shared afterwards. ChuckerInterceptor needs the Koin setup to
 * have supplied an Android context.
 */
package com.dranero.android.tapwiser.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dranero.android.sdk.network.interceptors.CustomRequestTraceLogger
import com.dranero.android.sdk.network.interceptors.ServiceFactoryInterceptors
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.CustomRequestTraceLoggerImpl
import unnamed.LOG_LEVEL
import unnamed.additionalInterceptors
import unnamed.providerHttpInterceptors

object InterceptorsDI {

    internal val interceptorsModule = module {
        /**
         * HttpLoggingInterceptor is used to generate logs for developers using OkHttp
         * */
        single {
            HttpLoggingInterceptor()
                .setLevel(LOG_LEVEL)
        }

        single {
            ChuckerInterceptor.Builder(androidContext())
                .build()
        }

        single {
            ServiceFactoryInterceptors(
                providerHttpInterceptors(), additionalInterceptors()
            )
        }

        single<CustomRequestTraceLogger> {
            // get() resolves the implementation's argument by its type from the Koin graph at
            // creation time.
            CustomRequestTraceLoggerImpl(get())
        }
    }
}
