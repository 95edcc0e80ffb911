package com.dranero.android.sdk.actions.modules.samplemodule.module.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object SampleModuleDI {

    /**
     * Koin module that can be used by Koin DI.
     */
    val module: Module = module {
        viewModel {
            // Scoped to the requesting ViewModel owner; androidContext() must have been declared
            // when Koin started.
            SampleModuleViewModel(application = androidContext())
        }
    }
}
