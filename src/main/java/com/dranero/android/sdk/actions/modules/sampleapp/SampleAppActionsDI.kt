package com.dranero.android.sdk.actions.modules.sampleapp

import org.koin.core.module.Module
import org.koin.dsl.module

object SampleAppActionsDI {

    /**
     * Koin module for the [SampleAppActions] that includes:
     * * Basic sample actions functionality
     */
    val module: Module = module {
        // single keeps one shared instance for the whole Koin container.
        single<SampleAppActions> { SampleAppActionsImpl() }
    }
}
