/*
 * Wires the verification-code feature into Koin. The repository, providers and mapper are
 * factories, so each injection builds a new instance, while the Retrofit service is one shared
 * instance. Every bare get() is resolved by type from the loaded modules, so each required type
 * must be registered somewhere or resolution fails. The combined list at the end is the way to
 * load everything, including the private service module.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.infrastructure

import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.provider.IdentifyVerificationCodeProviderImpl
import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.provider.IdentityVerificationCodeConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.repository.IdentifyVerificationCodeRepositoryImpl
import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.service.IdentifyVerificationService
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.mapper.IdentifyVerificationCodeMapper
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentifyVerificationCodeProvider
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentityVerificationCodeConfigProvider
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.repository.IdentifyVerificationCodeRepository
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.module.Module
import org.koin.dsl.module

object IdentityVerificationCodeDI {
    val repositories = module {
        factory<IdentifyVerificationCodeRepository> {
            IdentifyVerificationCodeRepositoryImpl(
                get(),
                get()
            )
        }
    }
    /**
     * Private, so the service is registered only when the combined list below is loaded; loading
     * the public modules one by one leaves it out.
     */
    private val services = module {
        single {
            // Needs ServiceFactoryDI registered elsewhere; the Retrofit instance it returns
            // creates the service, and the tag string is passed through ServiceFactoryParameters.
            get<ServiceFactoryDI>().getRetrofit(
                params = ServiceFactoryParameters(
                    tag = "IdentityVerificationCodeDI-IdentifyVerificationService"
                )
            ).create(IdentifyVerificationService::class.java)
        }
    }

    val providers = module {
        factory<IdentifyVerificationCodeProvider> {
            IdentifyVerificationCodeProviderImpl(
                get(),
                get(),
                get(),
            )
        }

        factory<IdentityVerificationCodeConfigProvider> {
            IdentityVerificationCodeConfigProviderImpl(
                get()
            )
        }
    }

    val mappers = module {
        factory {
            IdentifyVerificationCodeMapper()
        }
    }

    /**
     * Adding Koin modules with plus yields a list, so all four can be loaded in one call.
     */
    val module: List<Module> = repositories + providers + mappers + services
}
