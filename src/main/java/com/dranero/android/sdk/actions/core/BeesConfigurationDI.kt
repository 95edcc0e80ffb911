package com.dranero.android.sdk.actions.core

import unnamed.BeesConfigurationState
import unnamed.module

internal object BeesConfigurationDI {

    val modules = module {
        // single: one BeesConfigurationState is shared by everything that injects it.
        single {
            BeesConfigurationState()
        }
    }
}
