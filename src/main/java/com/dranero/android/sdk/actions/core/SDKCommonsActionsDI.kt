/*
 * Koin module that binds ErrorReporter to ErrorReporterImpl.
 */
package com.dranero.android.sdk.actions.core

import unnamed.ErrorReporter
import unnamed.ErrorReporterImpl
import org.koin.dsl.module

object SDKCommonsActionsDI {

    val module = module {
        // A factory builds a new reporter on each injection, with its argument resolved by get().
        factory<ErrorReporter> {
            ErrorReporterImpl(get())
        }
    }
}
