package com.dranero.android.beeshome.features.keyjourneyshortcuts.di

import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency Injection module for the key-journey shortcuts: the view model over the experiment
 * flag, the home actions, analytics and the DDC experiment key (BrowseCommonsDI).
 */
object ShortcutsDI {

    val module = module {
        viewModel {
            ShortcutsViewModel(
                optimizelyFeatureFlag = get(),
                homeActions = get(),
                sdkAnalytics = get(),
                getDdcExperimentUseCase = get()
            )
        }
    }
}
