/*
 * Defines a Koin module for the partner store: factories for CurrentAccountUseCase and
 * HomeStyleUseCase, and a DsmPartnerStoreViewModel whose nine constructor arguments are resolved
 * by type from the graph.
 */
package com.dranero.android.beeshome.features.partners.di

import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import com.dranero.android.beeshome.usecases.HomeStyleUseCaseImpl
import com.dranero.android.beeshome.usecases.PartnerStoreRemoteConfigUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.CurrentAccountUseCase
import unnamed.HomeStyleUseCase

object PartnersDI {
    val module = module {
        factory { CurrentAccountUseCase(get()) }
        // Requests for HomeStyleUseCase get HomeStyleUseCaseImpl; PartnerStoreRemoteConfigUseCase
        // is built inline here rather than registered.
        factory<HomeStyleUseCase> { HomeStyleUseCaseImpl(get(), PartnerStoreRemoteConfigUseCase(get()), get()) }
        viewModel {
            DsmPartnerStoreViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
