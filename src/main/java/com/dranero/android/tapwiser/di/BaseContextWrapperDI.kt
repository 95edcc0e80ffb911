/*
 * Registers a Koin factory that creates a new SuperDelegateFactory whenever a DelegateFactory is
 * requested.
 */
package com.dranero.android.tapwiser.di

import org.koin.dsl.module
import unnamed.DelegateFactory
import unnamed.SuperDelegateFactory

object BaseContextWrapperDI {
    val module = module {
        factory<DelegateFactory> { SuperDelegateFactory() }
    }
}
