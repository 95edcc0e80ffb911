/*
 * Declares a Koin module providing one shared BaseAppBuildConfig and an ApiStatusViewModel, each
 * filled from definitions registered under string qualifiers.
 */
package com.dranero.android.beesdsm.beescustomerdsm.di

import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object CustomerDSMModule {

    val modules = module {

        // Koin's single keeps one instance, built lazily on first request.
        single {
            BaseAppBuildConfig(
                isProdEnvironment = get(named("isProdEnvironment")),
            )
        }

        viewModel {
            ApiStatusViewModel(
                get(named("STILL_LOADING_QUALIFIER")),
            )
        }
    }
}
