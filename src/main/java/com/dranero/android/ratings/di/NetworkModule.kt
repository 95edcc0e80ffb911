/*
 * Koin bindings that expose two network APIs, both built from one shared RetrofitConfig.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.config.RetrofitConfig
import org.koin.dsl.module

val networkModule = module {
    // Network - API
    single {
        RetrofitConfig()
    }

    // Factory, so each injection asks the singleton config again.
    factory { get<RetrofitConfig>().getWebService() }
    factory { get<RetrofitConfig>().getSecondaryApi() }
}
