/*
 * Binds a Boolean under the qualifier isProdEnvironment that is always true.
 */
package com.dranero.android.tapwiser.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

object IsProdEnvironmentDI {

    internal val isProdEnvironmentModule = module {
        single(qualifier = named("isProdEnvironment")) { true }
    }
}
