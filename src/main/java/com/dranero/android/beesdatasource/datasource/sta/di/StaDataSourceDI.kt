/*
 * Wires the single-target-app data source in Koin: the V1 and V2 remote-config providers, the
 * configuration repositories, the V2 location repository and the single-target use case. Every
 * binding is a factory, so each injection builds a new object and nothing is shared between
 * callers.
 */
package com.dranero.android.beesdatasource.datasource.sta.di

import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepositoryImplV2
import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepositoryV2
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCase
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCaseImpl
import com.dranero.android.beesdatasource.datasource.sta.provider.StaRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.sta.provider.StaRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.sta.provider.StaRemoteConfigProviderImplV2
import com.dranero.android.beesdatasource.datasource.sta.provider.StaRemoteConfigProviderV2
import com.dranero.android.beesdatasource.datasource.sta.repository.StaConfigurationRepository
import com.dranero.android.beesdatasource.datasource.sta.repository.StaConfigurationRepositoryImpl
import com.dranero.android.beesdatasource.datasource.sta.repository.StaConfigurationRepositoryImplV2
import com.dranero.android.beesdatasource.datasource.sta.repository.StaConfigurationRepositoryV2
import org.koin.dsl.module

object StaDataSourceDI {
    val module = module {
        // Each get() resolves by the constructor parameter's type. A type bound nowhere in the
        // loaded modules fails when that object is first requested.
        factory<StaRemoteConfigProvider> { StaRemoteConfigProviderImpl(get()) }
        factory<StaRemoteConfigProviderV2> { StaRemoteConfigProviderImplV2(get()) }
        factory<StaConfigurationRepository> { StaConfigurationRepositoryImpl(get()) }
        factory<StaConfigurationRepositoryV2> { StaConfigurationRepositoryImplV2(get()) }
        factory<LocationRepositoryV2> { LocationRepositoryImplV2(get()) }
        // Both dependencies are resolved by the use case's constructor parameter types.
        factory<SingleTargetUseCase> { SingleTargetUseCaseImpl(get(), get()) }
    }
}
