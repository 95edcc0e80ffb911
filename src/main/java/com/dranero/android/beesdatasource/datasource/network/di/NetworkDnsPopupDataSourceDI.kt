/*
 * Registers the network-error popup provider with Koin as a factory, so each injection builds a
 * new instance with its constructor argument resolved by get().
 */
package com.dranero.android.beesdatasource.datasource.network.di

import com.dranero.android.beesdatasource.datasource.network.providers.NetworkDnsPopupFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.network.providers.NetworkDnsPopupFirebaseRemoteConfigProviderImpl
import org.koin.dsl.module

object NetworkDnsPopupDataSourceDI {
    val module = module {
        factory<NetworkDnsPopupFirebaseRemoteConfigProvider> { NetworkDnsPopupFirebaseRemoteConfigProviderImpl(get()) }
    }
}
