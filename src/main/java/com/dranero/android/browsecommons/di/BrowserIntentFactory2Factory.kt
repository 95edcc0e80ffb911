package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowserIntentFactory2
import org.koin.core.parameter.ParametersHolder

/**
 * Takes no dependencies, so both lambda parameters are ignored.
 */
internal val BrowserIntentFactory2Factory: (Scope, ParametersHolder) -> BrowserIntentFactory2 = { _, _ ->
    BrowserIntentFactory2()
}
