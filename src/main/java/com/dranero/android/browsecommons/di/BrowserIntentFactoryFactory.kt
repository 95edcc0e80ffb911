package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowserIntentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

/**
 * Unlike ChooserIntentFactory, this one needs the Android context from the scope.
 */
internal val BrowserIntentFactoryFactory: (Scope, ParametersHolder) -> BrowserIntentFactory =
    { scope, _ ->
        BrowserIntentFactory(scope.androidContext())
    }
