/*
 * Registers each listed class as a Koin singleton that is created on first request, with its
 * constructor arguments resolved by type through get(). This module has to be loaded into a
 * started Koin context before any of these types are injected.
 */
package com.dranero.android.beesadapter.di

import com.dranero.android.beesadapter.data.provider.DatasourceProvider
import com.dranero.android.beesadapter.data.provider.TicketUserAndAddressProvider
import org.koin.dsl.module
import unnamed.AccountSupportStateProvider
import unnamed.AddressFormatter
import unnamed.CurrentAccountResolver
import unnamed.CustomerSupportConfigsMapper
import unnamed.CustomerSupportDataSource
import unnamed.FeatureFlagMapper
import unnamed.LocaleProvider
import unnamed.MappedResultHolder
import unnamed.SdkFeatureFlagsDI
import unnamed.TicketUserMapper
import unnamed.ZendeskMessageProvider

/**
 * The order of the entries does not matter, because each get() runs only when its own instance is
 * first created.
 */
val dataModule = module {
    single { SdkFeatureFlagsDI() }
    single { CustomerSupportConfigsMapper() }
    single { FeatureFlagMapper(get()) }
    single { TicketUserMapper(get()) }
    single { CurrentAccountResolver(get()) }
    single { AccountSupportStateProvider(get(), get(), get(), get()) }
    single { MappedResultHolder(get()) }
    single { LocaleProvider(get()) }
    single { ZendeskMessageProvider(get()) }
    single { TicketUserAndAddressProvider(get(), get(), get(), get(), get()) }
    // Each of these get() calls needs a matching definition in some loaded module, or resolving
    // this provider throws.
    single { DatasourceProvider(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { CustomerSupportDataSource(get()) }
    single { AddressFormatter() }
}
