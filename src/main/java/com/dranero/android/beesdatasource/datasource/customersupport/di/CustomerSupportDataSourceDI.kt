/*
 * Koin module for customer support. It binds two remote-config providers and two repositories,
 * each to its implementation. Each of the four constructors takes one dependency that Koin
 * resolves by type from the graph.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.di

import com.dranero.android.beesdatasource.datasource.customersupport.providers.CustomerSupportRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.customersupport.providers.CustomerSupportRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.customersupport.providers.MyAccountFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.customersupport.providers.MyAccountFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.customersupport.repository.CustomerSupportRepository
import com.dranero.android.beesdatasource.datasource.customersupport.repository.CustomerSupportRepositoryImpl
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepositoryImpl
import org.koin.dsl.module

object CustomerSupportDataSourceDI {
    /**
     * Every binding is a factory, so each injection builds a new object and no instance is shared
     * between injection points.
     */
    val module = module {
        factory<CustomerSupportRemoteConfigProvider> { CustomerSupportRemoteConfigProviderImpl(get()) }
        factory<MyAccountFirebaseRemoteConfigProvider> { MyAccountFirebaseRemoteConfigProviderImpl(get()) }
        factory<CustomerSupportRepository> { CustomerSupportRepositoryImpl(get()) }
        factory<MyAccountRepository> { MyAccountRepositoryImpl(get()) }
    }
}
