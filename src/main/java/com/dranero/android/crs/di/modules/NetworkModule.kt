/*
 * Koin module that builds a new ProviderContext for every injection.
 */
package com.dranero.android.crs.di.modules

import com.dranero.android.crs.common.coroutines.ProviderContext
import org.koin.dsl.module

val networkModule = module {
    factory { ProviderContext() }
}
