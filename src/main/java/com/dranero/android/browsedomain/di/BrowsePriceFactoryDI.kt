/*
 * Registers five classes as Koin factory bindings in one module, which must be loaded into the
 * Koin application before they can be injected.
 */
package com.dranero.android.browsedomain.di

import unnamed.DomainConfigFlagsLoader
import unnamed.DomainConfigLoader
import unnamed.DomainConfigMapper
import unnamed.DomainConfigSource
import unnamed.FlaggedRepository

object BrowsePriceFactoryDI {
    val module = org.koin.dsl.module {
        // Each factory builds a new instance per request and resolves every get() by type from the
        // same graph.
        factory { DomainConfigSource(get(), get()) }
        factory { DomainConfigFlagsLoader(get(), get()) }
        factory { DomainConfigLoader(get(), get()) }
        factory { FlaggedRepository(get(), get()) }
        factory { DomainConfigMapper(get()) }
    }
}
