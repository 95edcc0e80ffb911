/*
 * Koin module that supplies a feature-flag factory and builds the collections view model from
 * container bindings.
 */
package com.dranero.android.beeshome.features.collections.di

import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.OptimizelyFeatureFlag
import unnamed.SdkFeatureFlags

object CollectionsDI {

    val module = module {

        // Each request gets a new instance, built from the SdkFeatureFlags binding.
        factory { OptimizelyFeatureFlag(get<SdkFeatureFlags>(), get()) }

        viewModel {
            // The qualified lookup returns null instead of failing when no "isProdEnvironment"
            // binding exists.
            CollectionsViewModel(
                getOrNull(named("isProdEnvironment")),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
