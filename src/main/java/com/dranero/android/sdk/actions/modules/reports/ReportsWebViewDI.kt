/*
 * Registers a Koin view model and a use-case factory, each built from two injected dependencies.
 */
package com.dranero.android.sdk.actions.modules.reports

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ReportsWebViewDI {
    val module: Module = module {
        viewModel { ReportsViewModel(get(), get()) }
        factory { GetSignedUrlUseCase(get(), get()) }
    }
}
