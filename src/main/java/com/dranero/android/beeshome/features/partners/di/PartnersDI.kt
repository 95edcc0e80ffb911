package com.dranero.android.beeshome.features.partners.di

import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object PartnersDI {
    val module = module {
        viewModel {
            // Koin resolves each get() by the parameter type it fills; there must be exactly one
            // get() per constructor parameter.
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
