package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowserIntentFactory2
import unnamed.InstanceContext

/**
 * Takes no dependencies, so both lambda parameters are ignored.
 */
internal val BrowserIntentFactory2Factory: (Scope, InstanceContext) -> BrowserIntentFactory2 = { _, _ ->
    BrowserIntentFactory2()
}
