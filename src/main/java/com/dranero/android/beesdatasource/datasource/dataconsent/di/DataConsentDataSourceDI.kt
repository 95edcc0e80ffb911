/*
 * Declares a Koin module that wires the data-consent repositories and the remote-config provider.
 * Each definition is registered under its interface type, and get() fills constructor arguments
 * from the graph.
 */
package com.dranero.android.beesdatasource.datasource.dataconsent.di

import com.dranero.android.beesdatasource.datasource.dataconsent.provider.DataConsentFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.dataconsent.provider.DataConsentFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.dataconsent.repository.DataConsentConfigRepository
import com.dranero.android.beesdatasource.datasource.dataconsent.repository.DataConsentRepository
import com.dranero.android.beesdatasource.datasource.dataconsent.repository.DataConsentRepositoryConfigImpl
import com.dranero.android.beesdatasource.datasource.dataconsent.repository.DataConsentRepositoryImpl
import org.koin.dsl.module

object DataConsentDataSourceDI {
    val module = module {
        // factory creates a new instance on every lookup, and the cast makes Koin register the
        // definition under the interface rather than the implementation.
        factory { DataConsentRepositoryImpl(get()) as DataConsentRepository }
        // The provider's constructor argument must already be defined in some loaded module, or
        // resolution fails at lookup time.
        factory { DataConsentFirebaseRemoteConfigProviderImpl(get()) as DataConsentFirebaseRemoteConfigProvider }
        // This definition is also a factory, so repositories that receive it never share one
        // instance.
        factory { DataConsentRepositoryConfigImpl(get()) as DataConsentConfigRepository }
    }
}
