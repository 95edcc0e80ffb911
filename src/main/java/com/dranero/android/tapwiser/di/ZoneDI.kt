/*
 * Koin module that binds ZoneProvider to a new ZoneProviderImpl on every injection.
 */
package com.dranero.android.tapwiser.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ZoneProvider
import unnamed.ZoneProviderImpl

object ZoneDI {
    val module: Module = module {
        factory<ZoneProvider> { ZoneProviderImpl() }
    }
}
