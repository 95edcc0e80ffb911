/*
 * Registers the business-register data source with Koin as three factory bindings that feed each
 * other: the use case gets the repository, the repository gets the remote-config provider, and the
 * provider gets a firebaseProvider. Because every binding is a factory, each request for the use
 * case builds a new instance of the whole chain below it.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.di

import com.dranero.android.beesdatasource.datasource.businessRegister.domain.BusinessRegisterRemoteConfigUseCase
import com.dranero.android.beesdatasource.datasource.businessRegister.provider.BusinessRegisterRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.businessRegister.provider.BusinessRegisterRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.businessRegister.repository.BusinessRegisterRepository
import com.dranero.android.beesdatasource.datasource.businessRegister.repository.BusinessRegisterRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object BusinessRegisterDatasourceDI {
    /**
     * Declaration order does not matter, since Koin resolves each get() only when an instance is
     * requested.
     */
    val module: Module = module {
        factory<BusinessRegisterRepository> {
            BusinessRegisterRepositoryImpl(
                businessRegisterRemoteConfigProvider = get()
            )
        }

        factory<BusinessRegisterRemoteConfigProvider> {
            // firebaseProvider has no binding in this module, so another loaded module has to
            // supply it or resolution fails.
            BusinessRegisterRemoteConfigProviderImpl(
                firebaseProvider = get()
            )
        }

        factory<BusinessRegisterRemoteConfigUseCase> {
            BusinessRegisterRemoteConfigUseCase(
                businessRegisterRepository = get()
            )
        }
    }
}
