package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowserIntentFactory
import unnamed.InstanceContext
import unnamed.androidContext

/**
 * Unlike BrowserIntentFactory2, this one needs the Android context from the scope.
 */
internal val BrowserIntentFactoryFactory: (Scope, InstanceContext) -> BrowserIntentFactory =
    { scope, _ ->
        BrowserIntentFactory(scope.androidContext())
    }
