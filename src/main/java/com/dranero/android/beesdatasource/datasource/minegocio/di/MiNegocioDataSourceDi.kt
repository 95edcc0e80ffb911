/*
 * Declares a Koin module that builds the Mi Negocio remote config provider and the repository that
 * is constructed from it.
 */
package com.dranero.android.beesdatasource.datasource.minegocio.di

import com.dranero.android.beesdatasource.datasource.minegocio.providers.MiNegocioFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.minegocio.providers.MiNegocioFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.minegocio.repository.MiNegocioRepository
import com.dranero.android.beesdatasource.datasource.minegocio.repository.MiNegocioRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object MiNegocioDataSourceDi {
    val module: Module = module {
        // A factory creates a new instance for each injection, and the two get() calls resolve the
        // constructor arguments by type from the Koin graph.
        factory<MiNegocioFirebaseRemoteConfigProvider> {
            MiNegocioFirebaseRemoteConfigProviderImpl(
                get(),
                get(),
            )
        }
        factory<MiNegocioRepository> {
            MiNegocioRepositoryImpl(
                get()
            )
        }
    }
}
