/*
 * Registers BeesConfigurationState as a Koin singleton, so every injection shares one instance.
 */
package com.dranero.android.sdk.actions.core

import unnamed.BeesConfigurationState
import org.koin.dsl.module

internal object BeesConfigurationDI {

    val modules = module {
        single {
            BeesConfigurationState()
        }
    }
}
